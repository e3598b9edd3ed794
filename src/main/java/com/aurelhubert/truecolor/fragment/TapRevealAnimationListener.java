/*
 * Gates scoring around a reveal animation: scoreEnabled is false while it plays; at its end the
 * flag turns true and the options layout fades in with alphaInAnimation.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class TapRevealAnimationListener implements Animation.AnimationListener {
	final GameTapTheColorFragment fragment;

	TapRevealAnimationListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.scoreEnabled = true;
		fragment.optionsLayout.setVisibility(View.VISIBLE);
		fragment.optionsLayout.startAnimation(fragment.alphaInAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.scoreEnabled = false;
	}
}
