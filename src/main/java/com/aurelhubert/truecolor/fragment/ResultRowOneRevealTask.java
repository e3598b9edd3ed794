/*
 * Task that loads anim_results_player, attaches a ResultRowOneRevealListener and plays the
 * animation on firstLayout. The listener makes the row visible when it ends.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.aurelhubert.truecolor.R;

class ResultRowOneRevealTask implements Runnable {
	final ResultsFragment fragment;
	
	ResultRowOneRevealTask(ResultsFragment resultsFragment) {
		this.fragment = resultsFragment;
	}
	
	@Override
	public void run() {
		// A new Animation is loaded on each run, so the listener stays tied to its own instance.
		Animation animation = AnimationUtils.loadAnimation(fragment.getActivity(), 
				R.anim.anim_results_player);
		assert (animation != null);
		animation.setAnimationListener(new ResultRowOneRevealListener(this));
		fragment.firstLayout.startAnimation(animation);
	}
}
