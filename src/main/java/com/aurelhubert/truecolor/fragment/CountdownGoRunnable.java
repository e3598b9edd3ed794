/*
 * Shows the go string in the multiplayer countdown text and plays on it the animation passed in at
 * construction, as the last countdown step.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

import com.aurelhubert.truecolor.R;

class CountdownGoRunnable implements Runnable {
	final MultiplayerGameFragment fragment;
	final Animation animation;

	CountdownGoRunnable(MultiplayerGameFragment fragment, Animation animation) {
		this.fragment = fragment;
		this.animation = animation;
	}

	@Override
	public void run() {
		fragment.countdownText.setText(R.string.countdown_go);
		fragment.countdownText.startAnimation(animation);
	}
}
