/*
 * After a hide animation ends, it makes the circle, both answer views and the explanation
 * INVISIBLE, and sets the circle's answer back to false.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class TutorialHideAllEndListener implements AnimationListener {
	private final TutorialFragment fragment;
	
	TutorialHideAllEndListener(TutorialFragment tutorialFragment) {
		this.fragment = tutorialFragment;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		fragment.circle.setVisibility(View.INVISIBLE);
		fragment.trueView.setVisibility(View.INVISIBLE);
		fragment.falseView.setVisibility(View.INVISIBLE);
		fragment.explanationView.setVisibility(View.INVISIBLE);
		// With answer false again, the back click's check passes and the next click's check fails
		// until answer becomes true.
		fragment.circle.setAnswer(false);
	}			
	@Override
	public void onAnimationRepeat(Animation animation) {}			
	@Override
	public void onAnimationStart(Animation animation) {}		
}
