/*
 * Runs when the game-end animation finishes: hides the game layout and fades in the score, gold
 * for a new best and dark blue otherwise. A new best also shows and animates three stars and posts
 * NewRecordRunnable 2600 ms later; any other result fades in the options at once.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.aurelhubert.truecolor.R;

class TapScoreAnimationListener implements Animation.AnimationListener {
	final GameTapTheColorFragment fragment;

	TapScoreAnimationListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.gameLayout.setVisibility(View.GONE);
		fragment.scoreView.setText(String.valueOf(fragment.score));
		fragment.scoreView.setTextColor(fragment.newBest ? fragment.getResources().getColor(R.color.gold) : fragment.getResources().getColor(R.color.dark_blue));
		fragment.scoreView.setVisibility(View.VISIBLE);
		fragment.scoreView.startAnimation(fragment.alphaInAnimation);

		if (fragment.newBest) {
			fragment.star1.setVisibility(View.VISIBLE);
			fragment.star2.setVisibility(View.VISIBLE);
			fragment.star3.setVisibility(View.VISIBLE);
			fragment.star1.startAnimation(fragment.star1Animation);
			fragment.star2.startAnimation(fragment.star2Animation);
			fragment.star3.startAnimation(fragment.star3Animation);
			// Posted on the fragment's handler; NewRecordRunnable reaches the fragment through
			// this listener's fragment field.
			fragment.handler.postDelayed(new NewRecordRunnable(this), 2600);
		} else {
			fragment.optionsLayout.setVisibility(View.VISIBLE);
			fragment.optionsLayout.startAnimation(fragment.alphaInAnimation);

			if (fragment.shareText.length() > 0) {
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
