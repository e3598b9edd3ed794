/*
 * Hides the countdown text and starts the multiplayer fragment's circle game, ending the countdown
 * phase.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class ChronoResetRunnable implements Runnable {
	final MultiplayerGameFragment fragment;

	ChronoResetRunnable(MultiplayerGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.countdownText.setVisibility(View.INVISIBLE);
		fragment.circleGame.start();
	}
}
