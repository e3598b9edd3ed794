package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

/**
 * Toggles the fragment's optionsEnabled flag around an animation. It is false while the animation plays
 * and true once it ends.
 */
class FindColorFlagAnimationListener implements Animation.AnimationListener {

	final GameFindTheColorFragment fragment;

	FindColorFlagAnimationListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.optionsEnabled = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.optionsEnabled = true;
	}
}
