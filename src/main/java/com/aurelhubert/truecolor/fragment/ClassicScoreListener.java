/*
 * Receives circleGame results for the classic mode. onCorrect updates the live score, the
 * best-score label and the score colour during play. onWrong ends the round: it stores the best
 * score in shared preferences, submits it, saves a Score record, reloads the best-score list,
 * decides newBest and the share message, and then calls endGame and resetGame in that order.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.ui.CircleGameResultListener;

class ClassicScoreListener implements CircleGameResultListener {
	final GameClassicFragment fragment;

	ClassicScoreListener(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}
	
	@Override
	public void onCorrect(int score) {
		fragment.currentScoreText.setText(String.valueOf(score));
		// The label shows the higher of the running score and the stored bestScore, so it follows
		// a record as it is being set.
		fragment.bestScoreText.setText(String.valueOf((score > fragment.bestScore) ? score : fragment.bestScore));		
		// The text is gold when no best scores exist or the score passes the top saved value. For
		// example, with a top of 10, a score of 10 stays dark blue and a score of 11 turns gold.
		fragment.currentScoreText.setTextColor((fragment.bestScores.size() != 0 && 
				(fragment.bestScores.size() <= 0 || score <= fragment.bestScores.get(0).value)) ? 
				fragment.getResources().getColor(R.color.dark_blue) :
				fragment.getResources().getColor(R.color.gold));
	}

	@Override
	public void onWrong(int score) {
		fragment.vibrator.vibrate(20L);
		// Preferences, submission and achievements all need the activity, so they are skipped when
		// it is null.
		if (fragment.activity != null) {
			SharedPreferences sp = fragment.activity.getSharedPreferences("true_color_sp", Context.MODE_PRIVATE);
			// best_score is read as 0 when absent and only ever raised. commit writes
			// synchronously.
			sp.edit().putInt("best_score", Math.max(score, sp.getInt("best_score", 0))).commit();
			fragment.activity.submitScore(score);
		}
		fragment.score = score;
		Score scoreDao = new Score();
		scoreDao.value = score;
		scoreDao.date = System.currentTimeMillis();
		scoreDao.languageName = Color.currentLanguageName;
		scoreDao.game = Game.CLASSIC;
		scoreDao.save();
		// The list is cleared and refilled so it includes the record saved just above.
		fragment.bestScores.clear();
		fragment.bestScores.addAll(Score.getBestScores(Game.CLASSIC));
		// An empty list gives a bestScore of 0.
		fragment.bestScore = (fragment.bestScores.size() > 0) ? fragment.bestScores.get(0).value : 0;
		fragment.bestScoreText.setText(String.valueOf(fragment.bestScore));
		// Flag a new record when this score is the top one and beats the runner-up
		if ((fragment.score == fragment.bestScores.get(0).value && fragment.score > 0 && fragment.bestScores.size() == 1) || 
				(fragment.score == fragment.bestScores.get(0).value && fragment.score > 0 && fragment.bestScores.size() > 1 && fragment.score > fragment.bestScores.get(1).value)) {
			// Example: saved 15 and 12 with a final 15 sets newBest; two saved 15s do not, since
			// the runner-up is not beaten.
			fragment.newBest = true;
		} else {
			fragment.newBest = false;
		}
		if (fragment.activity != null) {
			fragment.shareMessage = fragment.activity.checkAchievements(score);
		}
		fragment.endGame();
		fragment.resetGame();
	}
	
}
