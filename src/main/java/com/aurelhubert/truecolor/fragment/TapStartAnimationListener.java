/*
 * Keeps the tap-the-color options disabled while an animation runs and enables them when it ends,
 * by toggling the fragment's optionsEnabled.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

class TapStartAnimationListener implements Animation.AnimationListener {
	final GameTapTheColorFragment fragment;

	TapStartAnimationListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.optionsEnabled = true;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.optionsEnabled = false;
	}
}
