/*
 * When an animation ends, hides the chrono fragment's score, options and three stars, zeroes its
 * score and calls startCountdown, so the result screen turns straight into a new round.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

class ChronoAnimationEndListener implements Animation.AnimationListener {
	final GameChronoFragment fragment;

	ChronoAnimationEndListener(GameChronoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.scoreText.setVisibility(View.GONE);
		fragment.optionsLayout.setVisibility(View.GONE);
		fragment.star1.setVisibility(View.INVISIBLE);
		fragment.star2.setVisibility(View.INVISIBLE);
		fragment.star3.setVisibility(View.INVISIBLE);
		// Score is cleared before startCountdown so the next round begins from zero.
		fragment.score = 0;
		fragment.startCountdown();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
