/*
 * Restarts a round when an animation ends: it hides score, options and stars, zeroes the score,
 * resets circleGame and calls start(). The stars become INVISIBLE and keep their layout space,
 * while score and options become GONE.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class FindColorResetAnimationListener implements Animation.AnimationListener {

	final GameFindTheColorFragment fragment;

	FindColorResetAnimationListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.scoreView.setVisibility(View.GONE);
		fragment.optionsLayout.setVisibility(View.GONE);
		fragment.star1.setVisibility(View.INVISIBLE);
		fragment.star2.setVisibility(View.INVISIBLE);
		fragment.star3.setVisibility(View.INVISIBLE);

		fragment.score = 0;

		fragment.circleGame.reset();

		fragment.start();
	}
}
