/*
 * Receives the chrono circle's per-round results for GameChronoFragment and updates its score,
 * streak and score labels directly through package-private fields. Correct and wrong answers
 * change the running score only while playing is set. A timeout clears playing, submits and saves
 * the score, reloads the chrono score list and decides newBest. It then calls endGame and only
 * after that resetGame.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.ui.ChronoCircleResultListener;

/**
 * Result callbacks for the chrono game. Answers change the score only while fragment.playing is
 * true.
 */
class GameChronoListener implements ChronoCircleResultListener {
	
	final GameChronoFragment fragment;

	GameChronoListener(GameChronoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCorrect(int roundNumber) {
		if (fragment.playing) {
			// A correct answer raises both correctStreak and score by one.
			fragment.correctStreak++;
            fragment.score++;
            fragment.currentScoreText.setText(String.valueOf(fragment.score));
            fragment.bestScoreText.setText(String.valueOf(fragment.score > fragment.bestScore ? fragment.score : fragment.bestScore));
            // Gold marks a score above the top saved score, or any score when none is saved;
            // otherwise dark blue. With a top score of 10, a score of 10 stays blue and 11 turns
            // gold.
            fragment.currentScoreText.setTextColor(fragment.bestScores.size() != 0 && (fragment.bestScores.size() <= 0 || fragment.score <= ((Score) fragment.bestScores.get(0)).value) ? fragment.getResources().getColor(R.color.dark_blue) : fragment.getResources().getColor(R.color.gold));
		}
	}

	@Override
	public void onWrong(int roundNumber) {
		if (fragment.playing) {
			// A wrong answer resets correctStreak to 0 and lowers the score, never below 0.
			fragment.correctStreak = 0;
			// A short 20 ms buzz signals the wrong answer.
			fragment.vibrator.vibrate(20L);
			if (fragment.score > 0)
				fragment.score--;
			fragment.currentScoreText.setText(String.valueOf(fragment.score));
			// The best label shows the larger of the live score and the stored best, so with a
			// best of 8 a score of 9 shows 9.
			fragment.bestScoreText.setText(String.valueOf(fragment.score > fragment.bestScore ? fragment.score : fragment.bestScore));
		}
	}

	@Override
	public void onTimeout(int roundNumber) {
        // Cleared first so any later onCorrect or onWrong calls no longer change the score.
        fragment.playing = false;
        if(fragment.activity != null){
            fragment.activity.submitScore(fragment.score);
        }
		Score score = new Score();
        score.value = fragment.score;
        score.date = System.currentTimeMillis();
        score.languageName = Color.currentLanguageName;
        score.game = Game.CHRONO;
        score.save();
        fragment.bestScores.clear();
        // Reloaded after the save so the list and bestScore reflect the stored scores.
        fragment.bestScores.addAll(Score.getBestScores(Game.CHRONO));
        fragment.bestScore = fragment.bestScores.size() > 0 ? ((Score) fragment.bestScores.get(0)).value : 0;
        fragment.bestScoreText.setText(String.valueOf(fragment.bestScore));
		// newBest needs a positive score equal to the top entry that is either alone or strictly
		// above the second; with [12, 9] a 12 counts, with [12, 12] it does not.
		if (fragment.score == ((Score) fragment.bestScores.get(0)).value && fragment.score > 0 && fragment.bestScores.size() == 1 || (fragment.score == ((Score) fragment.bestScores.get(0)).value) && fragment.score > 0 && fragment.bestScores.size() > 1 && fragment.score > ((Score) fragment.bestScores.get(1)).value)
			fragment.newBest = true;
		else
			fragment.newBest = false;
        fragment.endGame();
        fragment.resetGame();
	}

}
