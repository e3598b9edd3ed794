/*
 * Starts play after the countdown, only while resumed: restores the countdown view to 84sp,
 * undoing the smaller go size, hides it, shows the game layout and starts the chrono view.
 */
package com.aurelhubert.truecolor.fragment;

import android.util.TypedValue;
import android.view.View;

class TapStartRunnable implements Runnable {
	final GameTapTheColorFragment fragment;

	TapStartRunnable(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			fragment.countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 84f);
			fragment.countdownView.setVisibility(View.INVISIBLE);

			fragment.gameLayout.setVisibility(View.VISIBLE);
			fragment.chronoView.start();
		}
	}
}
