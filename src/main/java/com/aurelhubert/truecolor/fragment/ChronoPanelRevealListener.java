/*
 * Clears gameRunning while its animation plays. When the animation ends, it sets the flag and
 * reveals the options layout with the shared show animation.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ChronoPanelRevealListener implements AnimationListener {
	final GameChronoFragment fragment;
	
	ChronoPanelRevealListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// The flag is set before the options start animating, so it is already true while they
		// appear.
		fragment.gameRunning = true;
		
		fragment.optionsLayout.setVisibility(View.VISIBLE	);
		fragment.optionsLayout.startAnimation(fragment.showAnimation);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {
		fragment.gameRunning = false;
	}
}
