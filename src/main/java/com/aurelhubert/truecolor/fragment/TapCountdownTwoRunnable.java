/*
 * Shows the countdown two string and plays the countdown animation on the tap-the-color countdown
 * view, only while the fragment is resumed.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;

class TapCountdownTwoRunnable implements Runnable {
	final GameTapTheColorFragment fragment;

	TapCountdownTwoRunnable(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			fragment.countdownView.setText(R.string.countdown_2);
			fragment.countdownView.startAnimation(fragment.countdownAnimation);
		}
	}
}
