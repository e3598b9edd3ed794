/*
 * Click handler that forwards a true answer to the fragment's circleGame. Any scoring or feedback
 * happens inside circleGame's answer method.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ChronoTrueAnswerClickListener implements OnClickListener {
	final GameChronoFragment fragment;
	
	ChronoTrueAnswerClickListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void onClick(View view) {
		fragment.circleGame.answer(true);
	}
}
