/*
 * Delayed countdown step that shows countdown_1 and replays the shared countdown animation, doing
 * nothing if the fragment is no longer resumed.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;

class FindColorCountdown1Task implements Runnable {

	final GameFindTheColorFragment fragment;

	FindColorCountdown1Task(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			fragment.countdownView.setText(R.string.countdown_1);
			fragment.countdownView.startAnimation(fragment.countdownAnimation);
		}
	}
}
