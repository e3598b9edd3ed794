/*
 * When its animation ends, it clears the previous round's results, zeroes the score, resets
 * circleGame and starts a new countdown.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ClassicRoundEndListener implements AnimationListener {
	final GameClassicFragment fragment;

	ClassicRoundEndListener(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// The score text and options become GONE, while the stars only become INVISIBLE and so
		// keep their layout space.
		fragment.scoreText.setVisibility(View.GONE);
		fragment.optionsLayout.setVisibility(View.GONE);
		fragment.star1.setVisibility(View.INVISIBLE);
		fragment.star2.setVisibility(View.INVISIBLE);
		fragment.star3.setVisibility(View.INVISIBLE);
		// The score is zeroed before reset and startCountdown, so the next round starts from 0.
		fragment.score = 0;
		fragment.circleGame.reset();				
		fragment.startCountdown();
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}
