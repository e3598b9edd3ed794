/*
 * Starts the given animation set on the results fragment's first icon; ResultsFragment posts it
 * with a 500 ms delay.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.AnimationSet;

class ResultsAnimationRunnable implements Runnable {
	final ResultsFragment fragment;
	final AnimationSet animationSet;

	ResultsAnimationRunnable(ResultsFragment fragment, AnimationSet animationSet) {
		this.fragment = fragment;
		this.animationSet = animationSet;
	}

	@Override
	public void run() {
		fragment.firstIcon.startAnimation(animationSet);
	}
}
