/*
 * Opens NewRecordActivity with the tap-the-color score, game type and share text, all read through
 * the score listener's fragment.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;

import com.aurelhubert.truecolor.activity.NewRecordActivity;
import com.aurelhubert.truecolor.model.Game;

class NewRecordRunnable implements Runnable {
	final TapScoreAnimationListener scoreListener;

	NewRecordRunnable(TapScoreAnimationListener scoreListener) {
		this.scoreListener = scoreListener;
	}

	@Override
	public void run() {
		// Launches only while the fragment is still resumed, so a delayed post that arrives after
		// the user left starts no activity.
		if (scoreListener.fragment.resumed) {
			Intent intent = new Intent(scoreListener.fragment.getActivity(), NewRecordActivity.class);
			intent.putExtra("score", scoreListener.fragment.score);
			intent.putExtra("game_type", Game.TAP_THE_COLOR);
			intent.putExtra("kiip_achievement", scoreListener.fragment.shareText);
			scoreListener.fragment.startActivity(intent);
		}
	}
}
