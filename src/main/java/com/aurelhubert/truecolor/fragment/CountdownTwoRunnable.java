/*
 * Shows the countdown two string in the multiplayer countdown text and plays on it the animation
 * passed in at construction.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

import com.aurelhubert.truecolor.R;

class CountdownTwoRunnable implements Runnable {
	final MultiplayerGameFragment fragment;
	final Animation animation;

	CountdownTwoRunnable(MultiplayerGameFragment fragment, Animation animation) {
		this.fragment = fragment;
		this.animation = animation;
	}

	@Override
	public void run() {
		fragment.countdownText.setText(R.string.countdown_2);
		fragment.countdownText.startAnimation(animation);
	}
}
