/*
 * Like TutorialHideAllEndListener but leaves explanationView as it is. It hides the circle and
 * both answer views, then resets the circle's answer to false.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class TutorialHideEndListener implements AnimationListener {
	final TutorialFragment fragment;
	
	TutorialHideEndListener(TutorialFragment tutorialFragment) {
		this.fragment = tutorialFragment;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.circle.setVisibility(View.INVISIBLE);
		fragment.trueView.setVisibility(View.INVISIBLE);
		fragment.falseView.setVisibility(View.INVISIBLE);
		// Resetting answer lets the back click finish again and blocks the next click until answer
		// becomes true.
		fragment.circle.setAnswer(false);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}		
}
