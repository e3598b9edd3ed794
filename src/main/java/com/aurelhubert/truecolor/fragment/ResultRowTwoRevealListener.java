/*
 * Completes the second results row's reveal: when the animation ends, secondLayout is set VISIBLE,
 * so the row stays shown afterwards. The start and repeat callbacks do nothing.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ResultRowTwoRevealListener implements AnimationListener {
	private final ResultRowTwoRevealTask task;

	ResultRowTwoRevealListener(ResultRowTwoRevealTask revealTask) {
		this.task = revealTask;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		task.fragment.secondLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
