/*
 * Runs when a results animation ends. It hides the circle game and the answer area, shows and
 * colours the score, and then either plays the record stars and schedules ChronoNewRecordTask or
 * shows the options panel. The start and repeat callbacks do nothing, so all the work happens at
 * the end.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.aurelhubert.truecolor.R;

class ChronoResultsRevealListener implements AnimationListener {
	final GameChronoFragment fragment;

	ChronoResultsRevealListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE, so these views take no layout space while the score is
		// shown.
		fragment.circleGame.setVisibility(View.GONE);
		fragment.answersLayout.setVisibility(View.GONE);
		fragment.scoreText.setVisibility(View.VISIBLE);
		fragment.scoreText.startAnimation(fragment.showAnimation);
		// newBest selects gold for the score text; otherwise dark blue.
		fragment.scoreText.setTextColor(fragment.newBest ? 
				fragment.getResources().getColor(R.color.gold) : 
				fragment.getResources().getColor(R.color.dark_blue));
		// With newBest set, the three stars animate and the record screen opens 2600 ms later;
		// otherwise the options panel appears at once.
		if (fragment.newBest) {
			// All three stars are made visible before their separate animations start.
			fragment.star1.setVisibility(View.VISIBLE);
			fragment.star2.setVisibility(View.VISIBLE);
			fragment.star3.setVisibility(View.VISIBLE);
			fragment.star1.startAnimation(fragment.starAnimation1);
			fragment.star2.startAnimation(fragment.starAnimation2);
			fragment.star3.startAnimation(fragment.starAnimation3);
			// The task gets this listener and reaches the fragment through its fragment field; the
			// fragment's handler runs it after 2600 ms.
			fragment.handler.postDelayed(new ChronoNewRecordTask(this), 2600);
		} else {
			fragment.optionsLayout.setVisibility(View.VISIBLE);
			fragment.optionsLayout.startAnimation(fragment.showAnimation);
		}
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}
