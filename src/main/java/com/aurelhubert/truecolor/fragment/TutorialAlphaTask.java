/*
 * Tutorial step that shows falseView at full alpha and dims trueView to 0.4. It then plays the one
 * given animation on the circle and both answer views.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;

class TutorialAlphaTask implements Runnable {
	final TutorialFragment fragment;
	final Animation animation;
	TutorialAlphaTask(TutorialFragment tutorialFragment, Animation alphaAnimation) {
		this.fragment = tutorialFragment;
		this.animation = alphaAnimation;
	}
	@Override
	public void run() {
		fragment.falseView.setAlpha(1.0F);
		fragment.trueView.setAlpha(0.4F);
		fragment.circle.startAnimation(animation);
		fragment.trueView.startAnimation(animation);
		fragment.falseView.startAnimation(animation);
	}
}
