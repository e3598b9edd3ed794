/*
 * Last countdown step of the classic mode. While the fragment is resumed, it shows the go text at
 * a size chosen by its length, replays the countdown animation and fades out the help text.
 */
package com.aurelhubert.truecolor.fragment;

import android.util.TypedValue;
import android.view.View;

import com.aurelhubert.truecolor.R;

class ClassicCountdownGoTask implements Runnable {
	final GameClassicFragment fragment;

	ClassicCountdownGoTask(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}

	@Override
	public void run() {
		if (fragment.resumed) {
			// Long translations of "go" get a smaller text size
			int length = fragment.getString(R.string.countdown_go).length();
			// For example, a five-letter word gets 52 sp, while a two-letter word keeps 84 sp, the
			// size ClassicGameStartTask restores.
			fragment.countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, length > 4 ? 52.0F : 84.0F);
			fragment.countdownText.setText(R.string.countdown_go);
			fragment.countdownText.startAnimation(fragment.countdownAnimation);
			fragment.helpText.setVisibility(View.INVISIBLE);
			fragment.helpText.startAnimation(fragment.fadeOutAnimation);
		}
	}
}
