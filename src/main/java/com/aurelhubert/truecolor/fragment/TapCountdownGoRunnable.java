/*
 * Final tap-the-color countdown step: shows the go string, plays the countdown animation and fades
 * out the help text.
 */
package com.aurelhubert.truecolor.fragment;

import android.util.TypedValue;
import android.view.View;

import com.aurelhubert.truecolor.R;

class TapCountdownGoRunnable implements Runnable {
	final GameTapTheColorFragment fragment;

	TapCountdownGoRunnable(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Does nothing when the fragment is not resumed, so a delayed step after a pause is
		// dropped.
		if (fragment.resumed) {
			int length = fragment.getString(R.string.countdown_go).length();
			// A go string longer than four characters drops to 52sp; four or fewer keeps 84sp.
			fragment.countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (length > 4 ? 52f : 84f));
			fragment.countdownView.setText(R.string.countdown_go);
			fragment.countdownView.startAnimation(fragment.countdownAnimation);
			fragment.helpView.setVisibility(View.INVISIBLE);
			fragment.helpView.startAnimation(fragment.fadeOutAnimation);
		}
	}
}
