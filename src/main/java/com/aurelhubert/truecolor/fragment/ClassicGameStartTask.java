/*
 * Starts play once the fragment is resumed. It restores the countdown text to 84 sp, hides that
 * text and then starts circleGame.
 */
package com.aurelhubert.truecolor.fragment;

import android.util.TypedValue;
import android.view.View;

class ClassicGameStartTask implements Runnable {
	final GameClassicFragment fragment;

	ClassicGameStartTask(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}
	
	@Override
	public void run() {
		if (fragment.resumed) {
			// This undoes the 52 sp size that ClassicCountdownGoTask sets for long texts.
			fragment.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 84.0F);
			fragment.countdownText.setVisibility(View.INVISIBLE);
			fragment.circleGame.start();
		}
	}
}
