/*
 * Receives circle-game results. onCorrect refreshes the live score, the best score and the score
 * colour. onWrong ends the round: it vibrates, submits and saves the score, reloads the best-score
 * list, decides newBest, then reports the result and starts the end animation.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.ui.CircleGameResultListener;

class FindColorScoreCallback implements CircleGameResultListener {

	final GameFindTheColorFragment fragment;

	FindColorScoreCallback(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCorrect(int newScore) {
		// New game score
		fragment.currentScoreView.setText(String.valueOf(newScore));

		// Best game score
		fragment.bestScoreView.setText(String.valueOf(newScore > fragment.bestScore ? newScore : fragment.bestScore));

		// Color scoreView depending on game result
		if (fragment.bestScores.size() != 0 && (fragment.bestScores.size() <= 0 || newScore <= fragment.bestScores.get(0).value)) {
			// Dark blue when a best list exists and newScore does not beat its top entry. Gold
			// when the list is empty or the top is beaten; with a top of 12, a score of 12 is blue
			// and 13 is gold.
			fragment.currentScoreView.setTextColor(fragment.getResources().getColor(R.color.dark_blue));
		}
		else {
			fragment.currentScoreView.setTextColor(fragment.getResources().getColor(R.color.gold));
		}
	}

	@Override
	public void onWrong(int newScore) {
		fragment.vibrator.vibrate(20);

		fragment.score = newScore;

		// With no activity the online submit is skipped, but the score is still saved below.
		if (fragment.activity != null) {
			fragment.activity.submitScore(newScore);
		}

		// Save the score
		Score s = new Score();
		s.value = newScore;
		s.date = System.currentTimeMillis();
		s.languageName = Color.currentLanguageName;
		s.game = Game.FIND_THE_COLOR;
		s.save();
		fragment.bestScores.clear();
		fragment.bestScores.addAll(Score.getBestScores(Game.FIND_THE_COLOR));
		// An empty list gives a best of 0.
		fragment.bestScore = fragment.bestScores.size() > 0 ? fragment.bestScores.get(0).value : 0;
		fragment.bestScoreView.setText(String.valueOf(fragment.bestScore));

		// A new best needs the score to equal the top entry, be positive, and be either the only
		// entry or strictly above the second. For example, [15, 10] with 15 counts; [15, 15] does
		// not.
		if ((fragment.score == fragment.bestScores.get(0).value && fragment.score > 0 && fragment.bestScores.size() == 1)
				|| (fragment.score == fragment.bestScores.get(0).value && fragment.score > 0 && fragment.bestScores.size() > 1 && fragment.score > fragment.bestScores.get(1).value)) {
			fragment.newBest = true;
		}
		else {
			fragment.newBest = false;
		}

		// Report result
		fragment.reportResult();

		// Start result animation
		fragment.playEndAnimation();
	}
}
