/*
 * Holds active false while a reveal animation plays. When it ends, sets active true and fades in
 * the options layout with the fragment's shared alphaInAnimation.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class FindColorRevealAnimationListener implements Animation.AnimationListener {

	final GameFindTheColorFragment fragment;

	FindColorRevealAnimationListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.active = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.active = true;

		fragment.optionsLayout.setVisibility(View.VISIBLE);
		fragment.optionsLayout.startAnimation(fragment.alphaInAnimation);
	}
}
