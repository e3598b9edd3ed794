/*
 * When an animation ends, clears the tap-the-color result screen by hiding score, options and the
 * three stars, then zeroes the score and calls start for a new game.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class TapResetAnimationListener implements Animation.AnimationListener {
	final GameTapTheColorFragment fragment;

	TapResetAnimationListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.scoreView.setVisibility(View.GONE);
		fragment.optionsLayout.setVisibility(View.GONE);
		fragment.star1.setVisibility(View.INVISIBLE);
		fragment.star2.setVisibility(View.INVISIBLE);
		fragment.star3.setVisibility(View.INVISIBLE);
		// Score is reset before start so the new game begins at zero.
		fragment.score = 0;
		fragment.start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
