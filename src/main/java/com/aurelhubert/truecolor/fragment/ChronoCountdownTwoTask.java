/*
 * Countdown step that swaps in the countdown_2 string and restarts the fragment's shared countdown
 * animation on the same text view.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;

class ChronoCountdownTwoTask implements Runnable {
	final GameChronoFragment fragment;
	
	ChronoCountdownTwoTask(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void run() {
		fragment.countdownText.setText(R.string.countdown_2);
		fragment.countdownText.startAnimation(fragment.countdownAnimation);
	}
}
