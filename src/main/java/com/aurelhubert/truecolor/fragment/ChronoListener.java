/*
 * Turns each circle-game round result into score changes for the local player in
 * MultiplayerGameFragment and sends every change with sendMove. A timeout saves the final score as
 * a Player and asks the activity to start the game if all have joined.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.model.Player;
import com.aurelhubert.truecolor.ui.ChronoCircleResultListener;

/**
 * Chrono Listener.
 */
class ChronoListener implements ChronoCircleResultListener {
	final MultiplayerGameFragment fragment;

	ChronoListener(MultiplayerGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCorrect(int roundNumber) {
		fragment.consecutiveCorrectAnswers++;
		fragment.currentScore++;
		fragment.setPlayerScore(fragment.currentScore, fragment.playerColorIndex);
		// Every tenth consecutive correct answer, e.g. streak 10 or 20, sends the move with its
		// second flag set and shows a penalty for the local player's color.
		if (fragment.consecutiveCorrectAnswers > 0 && fragment.consecutiveCorrectAnswers % 10 == 0) {
			fragment.sendMove(fragment.currentScore, true, true, false);
			fragment.showPenalty(fragment.playerColorIndex);
		} else {
			fragment.sendMove(fragment.currentScore, false, true, false);
		}
	}

	@Override
	public void onWrong(int roundNumber) {
		fragment.consecutiveCorrectAnswers = 0;
		// Score never goes below zero: a wrong answer at 0 leaves it at 0, and the streak always
		// resets.
		if (fragment.currentScore > 0) {
			fragment.currentScore--;
		}
		fragment.setPlayerScore(fragment.currentScore, fragment.playerColorIndex);
		fragment.sendMove(fragment.currentScore, false, true, false);
	}

	@Override
	public void onTimeout(int roundNumber) {
		// The score is stored before the final sendMove, which is the only call here with its last
		// flag set.
		Player player = new Player();
		player.name = fragment.activity.getParticipantName(fragment.playerColorIndex);
		player.score = fragment.currentScore;
		player.participantId = fragment.activity.getMyParticipantId();
		player.imageUrl = fragment.activity.getParticipantImageUrl(fragment.playerColorIndex);
		player.save();
		fragment.sendMove(fragment.currentScore, false, false, true);
		fragment.showIconTransition();
		fragment.activity.startGameIfAllJoined();
	}
}
