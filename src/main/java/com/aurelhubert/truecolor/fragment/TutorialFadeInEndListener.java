/*
 * After the fade-in animation ends, it shows the circle, both answer views and the explanation,
 * and then plays the correct-answer animation on trueView.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class TutorialFadeInEndListener implements AnimationListener {
	final TutorialFragment fragment;
	final Animation correctAnswerAnimation;
	TutorialFadeInEndListener(TutorialFragment tutorialFragment, Animation correctAnswerAnimation) {
		this.fragment = tutorialFragment;
		this.correctAnswerAnimation = correctAnswerAnimation;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.circle.setVisibility(View.VISIBLE);
		fragment.trueView.setVisibility(View.VISIBLE);
		fragment.falseView.setVisibility(View.VISIBLE);
		fragment.explanationView.setVisibility(View.VISIBLE);
		// Only trueView gets the animation here. TutorialStageTwoEndListener instead plays its own
		// correct-answer animation on falseView and leaves the explanation as it is.
		fragment.trueView.startAnimation(correctAnswerAnimation);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}
