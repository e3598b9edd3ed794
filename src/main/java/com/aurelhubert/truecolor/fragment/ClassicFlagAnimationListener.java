/*
 * Ties GameClassicFragment's waitingForAnswer flag to an animation's span: false from its start
 * and true again at its end, with repeats leaving it unchanged.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

class ClassicFlagAnimationListener implements Animation.AnimationListener {

	final GameClassicFragment fragment;

	ClassicFlagAnimationListener(GameClassicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {
		fragment.waitingForAnswer = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.waitingForAnswer = true;
	}
}
