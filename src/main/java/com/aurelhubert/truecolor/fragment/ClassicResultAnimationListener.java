/*
 * When the end-of-game animation finishes, it hides the circle and answers and fades in the score.
 * A new best then shows three animated stars and posts ClassicRecordLaunchTask; otherwise the
 * options layout fades in.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.aurelhubert.truecolor.R;

class ClassicResultAnimationListener implements Animation.AnimationListener {

	final GameClassicFragment fragment;

	ClassicResultAnimationListener(GameClassicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.circleGame.setVisibility(View.GONE);
		fragment.answersLayout.setVisibility(View.GONE);
		fragment.scoreText.setVisibility(View.VISIBLE);
		// showAnimation is one shared animation object, and the options branch below starts it on
		// a second view.
		fragment.scoreText.startAnimation(fragment.showAnimation);
		// The score is gold when newBest is set and dark blue otherwise. The same flag chooses
		// between stars and options below.
		fragment.scoreText.setTextColor(fragment.newBest ? fragment.getResources().getColor(R.color.gold) : fragment.getResources().getColor(R.color.dark_blue));

		if (fragment.newBest) {
			// Show stars
			fragment.star1.setVisibility(View.VISIBLE);
			fragment.star2.setVisibility(View.VISIBLE);
			fragment.star3.setVisibility(View.VISIBLE);
			fragment.star1.startAnimation(fragment.starAnimation1);
			fragment.star2.startAnimation(fragment.starAnimation2);
			fragment.star3.startAnimation(fragment.starAnimation3);
			// The record screen opens from the handler 2600 ms after this point rather than at
			// once, and the task rechecks resumed before starting it.
			fragment.handler.postDelayed(new ClassicRecordLaunchTask(this), 2600);
		}
		else {
			// Show options
			fragment.optionsLayout.setVisibility(View.VISIBLE);
			fragment.optionsLayout.startAnimation(fragment.showAnimation);
			if (fragment.shareMessage.length() > 0) {
			}
		}
	}
}
