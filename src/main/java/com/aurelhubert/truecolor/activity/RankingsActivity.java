/*
 * Reads a game's local best scores and splits them. The first becomes the header with its value,
 * language flag and background, and the rest fill the list.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.adapter.RankingAdapter;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Score;

import java.util.List;

/**
 * The best scores of the game given by the "game" extra: the best as #1 at the top, the next ones
 * in the list.
 */
public class RankingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rankings);

        List<Score> scores = Score.getBestScores(getIntent().getIntExtra("game", Game.CLASSIC));
        // With no scores, the header keeps its layout contents and the list is empty.
        if (scores.size() > 0) {
            // remove takes the first score out of the list, so it is not shown twice; for example,
            // five scores give the header plus four rows.
            Score best = scores.remove(0);
            ((TextView) findViewById(R.id.rankings_best_score)).setText(String.valueOf(best.value));
            ImageView language = (ImageView) findViewById(R.id.rankings_best_language);
            language.setImageDrawable(best.getLanguageImage(this));
            language.setBackground(best.getBackground(this));
        }
        ((ListView) findViewById(R.id.rankings_list)).setAdapter(new RankingAdapter(this, scores, true));
    }
}
