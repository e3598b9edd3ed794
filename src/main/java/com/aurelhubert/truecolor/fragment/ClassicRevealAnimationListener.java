/*
 * Holds gameRunning false while a reveal animation plays. When it ends, sets the flag true and
 * fades in the options layout with the fragment's shared showAnimation.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class ClassicRevealAnimationListener implements Animation.AnimationListener {

	final GameClassicFragment fragment;

	ClassicRevealAnimationListener(GameClassicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.gameRunning = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.gameRunning = true;

		fragment.optionsLayout.setVisibility(View.VISIBLE);
		fragment.optionsLayout.startAnimation(fragment.showAnimation);
	}
}
