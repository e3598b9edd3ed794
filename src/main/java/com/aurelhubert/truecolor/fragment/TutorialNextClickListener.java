/*
 * Click handler that moves to the next tutorial question only while circle.answer is true;
 * otherwise the click does nothing.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class TutorialNextClickListener implements OnClickListener {
	final TutorialFragment fragment;
	TutorialNextClickListener(TutorialFragment tutorialFragment) {
		this.fragment = tutorialFragment;
	}
	@Override
	public void onClick(View button) {
		if (fragment.circle.answer) {
			fragment.transitionToNextQuestion();
		}
	}
}
