/*
 * Completes the first results row's reveal: when the animation ends, firstLayout is set VISIBLE,
 * so the row stays shown afterwards. The start and repeat callbacks do nothing.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class ResultRowOneRevealListener implements AnimationListener {
	final ResultRowOneRevealTask task;
	
	ResultRowOneRevealListener(ResultRowOneRevealTask task) {
		this.task = task;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		task.fragment.firstLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}
}
