/*
 * Delayed countdown step that shows countdown_2 and replays the shared countdown animation, doing
 * nothing if the fragment is no longer resumed.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;

class FindColorCountdown2Task implements Runnable {

	final GameFindTheColorFragment fragment;

	FindColorCountdown2Task(GameFindTheColorFragment fragment) {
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
