/*
 * Stores game results as ActiveAndroid rows holding the value, a long date, a game id matching the
 * Game constants, and a language code. Static queries give the overall best value and a top list
 * per game. Instance methods turn the language code into a flag image and a matching background.
 */
package com.aurelhubert.truecolor.model;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.aurelhubert.truecolor.R;

import java.util.List;
import java.util.Locale;

@Table(name = "Score")
public class Score extends Model {
	
	@Column(name = "Value")
	public int value;
	
	@Column(name = "Date")
	public long date;
	
	@Column(name = "Game")
	public int game;
	
	@Column(name = "LanguageName")
    public String languageName;
	
	public static void checkMigrations() {
		// Rows saved with an empty language code get the current device language. Rows holding
		// NULL do not match this clause.
		List<Score> scores = new Select().from(Score.class).where("LanguageName = ''").execute();
		
		for (Score s : scores) {
			s.languageName = Locale.getDefault().getLanguage();
			s.save();
		}
		
		// This only empties the local list; the saved rows stay.
		scores.clear();
	}
	
	public static int getBestScoreValue() {
		// Takes the highest Value across all games, or 0 when the table is empty.
		Score bestScore = new Select().from(Score.class).orderBy("Value DESC").executeSingle();
		if (bestScore == null) {
			return 0;
		} else {
			return bestScore.value;
		}
	}

	public boolean hasLanguageResource(Context c) {
		// getIdentifier returns 0 when no flag_<code> drawable exists, for example for a code
		// outside the bundled flags.
		int resourceId = c.getResources().getIdentifier("flag_"+languageName, "drawable", c.getPackageName());
		if (resourceId != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public Drawable getBackground(Context c) {
		// When a flag is found, the background is transparent. Otherwise the green circle goes
		// behind the generic ic_flag that getLanguageImage returns for the same code.
		if (hasLanguageResource(c)) {
			ColorDrawable cd = new ColorDrawable();
			cd.setColor(android.graphics.Color.TRANSPARENT);
			return cd;
		} else {
			return c.getResources().getDrawable(R.drawable.circle_green);
		}
	}
	
	public Drawable getLanguageImage(Context c) {
		
		int resourceId = c.getResources().getIdentifier("flag_"+languageName, "drawable", c.getPackageName());
		if (resourceId == 0) {
			return c.getResources().getDrawable(R.drawable.ic_flag);
		} else {
			return c.getResources().getDrawable(resourceId);
		}

	}

	public static List getBestScores(int game) {
		// Top 8 scores for one Game id. game is an int, so only digits are joined into the
		// clause.
		return new Select().from(Score.class).where("Game = " + game).orderBy("Value DESC").limit(8).execute();
	}
	
}
