/*
 * Countdown step that sets the countdown_1 text and replays the shared countdown animation, but
 * only while the fragment is resumed; otherwise it does nothing.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;

class ClassicCountdownOneTask implements Runnable {
	final GameClassicFragment fragment;

	ClassicCountdownOneTask(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			fragment.countdownText.setText(R.string.countdown_1);
			fragment.countdownText.startAnimation(fragment.countdownAnimation);
		}
	}
}
