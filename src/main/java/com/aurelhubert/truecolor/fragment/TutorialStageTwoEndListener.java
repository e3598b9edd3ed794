/*
 * After its animation ends, it shows the circle and both answer views, dims trueView to 0.5 and
 * plays the correct-answer animation on falseView. explanationView is left untouched.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class TutorialStageTwoEndListener implements AnimationListener {
	final TutorialFragment fragment;
	final Animation correctAnswerAnimation;
	TutorialStageTwoEndListener(TutorialFragment tutorialFragment, Animation correctAnswerAnimation) {
		this.fragment = tutorialFragment;
		this.correctAnswerAnimation = correctAnswerAnimation;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.circle.setVisibility(View.VISIBLE);
		fragment.trueView.setVisibility(View.VISIBLE);
		fragment.falseView.setVisibility(View.VISIBLE);
		// trueView gets a fixed half alpha, while falseView keeps its alpha and receives the
		// animation instead.
		fragment.trueView.setAlpha(0.5F);
		fragment.falseView.startAnimation(correctAnswerAnimation);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}		
}
