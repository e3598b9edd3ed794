/*
 * Final countdown step that, if resumed, sets the countdown text back to 84 sp, hides it and
 * starts circleGame. The size reset undoes the 52 sp a long Go text may set.
 */
package com.aurelhubert.truecolor.fragment;

import android.util.TypedValue;
import android.view.View;

class FindColorCountdownEndTask implements Runnable {

	final GameFindTheColorFragment fragment;

	FindColorCountdownEndTask(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			fragment.countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 84);
			fragment.countdownView.setVisibility(View.INVISIBLE);
			fragment.circleGame.start();
		}
	}
}
