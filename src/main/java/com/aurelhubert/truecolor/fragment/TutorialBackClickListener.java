/*
 * Click handler that finishes the tutorial only while circle.answer is false; when it is true, the
 * click is ignored.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class TutorialBackClickListener implements OnClickListener {
	private final TutorialFragment fragment;
	
	TutorialBackClickListener(TutorialFragment tutorialFragment) {
		this.fragment = tutorialFragment;
	}
	@Override
	public void onClick(View button) {
		if (!fragment.circle.answer) {
			fragment.finishTutorial();
		}
	}
}
