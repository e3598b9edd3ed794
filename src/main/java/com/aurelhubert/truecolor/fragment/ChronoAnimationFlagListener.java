/*
 * Toggles the fragment's waitingForAnswer flag around an animation: it is cleared when the
 * animation starts and set again when it ends. Repeats leave the flag unchanged.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ChronoAnimationFlagListener implements AnimationListener {
	final GameChronoFragment fragment;

	ChronoAnimationFlagListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.waitingForAnswer = true;
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {
		fragment.waitingForAnswer = false;
	}
}
