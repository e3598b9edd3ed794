/*
 * When the end-of-game animation finishes, it hides the circle and answers and fades in the score
 * view. A new best shows three animated stars and posts FindColorRecordLaunchTask; otherwise the
 * options layout fades in with the same alphaInAnimation object.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.aurelhubert.truecolor.R;

class FindColorResultAnimationListener implements Animation.AnimationListener {

	final GameFindTheColorFragment fragment;

	FindColorResultAnimationListener(GameFindTheColorFragment fragment) {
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
		fragment.scoreView.setVisibility(View.VISIBLE);
		fragment.scoreView.startAnimation(fragment.alphaInAnimation);
		// newBest is set in FindColorScoreCallback.onWrong. Gold marks a new best and dark blue
		// any other score, and the same flag picks stars or options below.
		fragment.scoreView.setTextColor(fragment.newBest ? fragment.getResources().getColor(R.color.gold) : fragment.getResources().getColor(R.color.dark_blue));

		if (fragment.newBest) {
			// Show stars
			fragment.star1.setVisibility(View.VISIBLE);
			fragment.star2.setVisibility(View.VISIBLE);
			fragment.star3.setVisibility(View.VISIBLE);
			fragment.star1.startAnimation(fragment.star1Animation);
			fragment.star2.startAnimation(fragment.star2Animation);
			fragment.star3.startAnimation(fragment.star3Animation);
			// The record screen opens from the handler 2600 ms after this point rather than at
			// once, and the task rechecks resumed before starting it.
			fragment.handler.postDelayed(new FindColorRecordLaunchTask(this), 2600);
		}
		else {
			// Show options
			fragment.optionsLayout.setVisibility(View.VISIBLE);
			fragment.optionsLayout.startAnimation(fragment.alphaInAnimation);
			if (fragment.shareText.length() > 0) {
			}
		}
	}
}
