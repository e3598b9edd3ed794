package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class TutorialFadeInEndListener implements AnimationListener {
	final TutorialFragment fragment;
	final Animation animation;
	TutorialFadeInEndListener(TutorialFragment tutorialFragment, Animation alphaAnimation) {
		this.fragment = tutorialFragment;
		this.animation = alphaAnimation;
	}
	@Override
	public void onAnimationEnd(Animation paramAnimation) {
		fragment.circle.setVisibility(View.VISIBLE);
		fragment.trueView.setVisibility(View.VISIBLE);
		fragment.falseView.setVisibility(View.VISIBLE);
		fragment.explanationView.setVisibility(View.VISIBLE);
		fragment.trueView.startAnimation(animation);
	}
	@Override
	public void onAnimationRepeat(Animation paramAnimation) {}
	@Override
	public void onAnimationStart(Animation paramAnimation) {}
}
