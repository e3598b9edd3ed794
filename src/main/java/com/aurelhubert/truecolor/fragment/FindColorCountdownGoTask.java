/*
 * Countdown step that, when resumed, shows the Go text, replays the countdown animation and fades
 * out the help view.
 */
package com.aurelhubert.truecolor.fragment;

import android.util.TypedValue;
import android.view.View;

import com.aurelhubert.truecolor.R;

class FindColorCountdownGoTask implements Runnable {

	final GameFindTheColorFragment fragment;

	FindColorCountdownGoTask(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			int goLength = fragment.getString(R.string.countdown_go).length();
			// Text longer than four characters drops to 52 sp, and anything else stays at 84 sp;
			// for example, a 3-character string gets 84 and a 6-character one gets 52.
			float textSize = goLength > 4 ? 52 : 84;
			fragment.countdownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			fragment.countdownView.setText(R.string.countdown_go);
			fragment.countdownView.startAnimation(fragment.countdownAnimation);
			fragment.helpView.setVisibility(View.INVISIBLE);
			fragment.helpView.startAnimation(fragment.fadeOutAnimation);
		}
	}
}
