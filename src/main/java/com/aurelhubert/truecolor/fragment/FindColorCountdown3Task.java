/*
 * Delayed countdown step that shows countdown_3 and replays the shared countdown animation, doing
 * nothing if the fragment is no longer resumed.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.R;

class FindColorCountdown3Task implements Runnable {

	final GameFindTheColorFragment fragment;

	FindColorCountdown3Task(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			fragment.countdownView.setText(R.string.countdown_3);
			fragment.countdownView.startAnimation(fragment.countdownAnimation);
		}
	}
}
