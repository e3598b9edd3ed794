/*
 * Final countdown step, posted as a Runnable. It shows the countdown_go text with the shared
 * countdown animation and fades out the help text.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

import com.aurelhubert.truecolor.R;

class ChronoCountdownGoTask implements Runnable {
	final GameChronoFragment fragment;
	
	ChronoCountdownGoTask(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void run() {
		fragment.countdownText.setText(R.string.countdown_go);
		fragment.countdownText.startAnimation(fragment.countdownAnimation);
		// Visibility is set before the fade, so the help text stays hidden once the fade-out ends.
		fragment.helpText.setVisibility(View.INVISIBLE);
		fragment.helpText.startAnimation(fragment.fadeOutAnimation);
	}
}
