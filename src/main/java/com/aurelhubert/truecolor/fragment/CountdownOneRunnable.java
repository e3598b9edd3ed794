/*
 * Shows the countdown one string in the multiplayer countdown text and plays on it the animation
 * passed in at construction.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

import com.aurelhubert.truecolor.R;

class CountdownOneRunnable implements Runnable {
	final MultiplayerGameFragment fragment;
	final Animation animation;

	CountdownOneRunnable(MultiplayerGameFragment fragment, Animation animation) {
		this.fragment = fragment;
		this.animation = animation;
	}

	@Override
	public void run() {
		fragment.countdownText.setText(R.string.countdown_1);
		fragment.countdownText.startAnimation(animation);
	}
}
