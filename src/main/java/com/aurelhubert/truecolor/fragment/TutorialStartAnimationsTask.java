/*
 * Task that starts the same Animation object on the circle, both answer views and the explanation
 * view. Because they share one instance, all four follow one timing.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

class TutorialStartAnimationsTask implements Runnable {
	
	private final TutorialFragment fragment;
	private final Animation animation;
	
	TutorialStartAnimationsTask(TutorialFragment tutorialFragment, Animation alphaAnimation) {
		this.fragment = tutorialFragment;
		this.animation = alphaAnimation;
	}
	@Override
	public void run() {
		fragment.circle.startAnimation(animation);
		fragment.trueView.startAnimation(animation);
		fragment.falseView.startAnimation(animation);
		fragment.explanationView.startAnimation(animation);
	}
}
