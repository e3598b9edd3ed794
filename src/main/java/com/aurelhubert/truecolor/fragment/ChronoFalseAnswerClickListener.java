/*
 * Click handler that forwards a false answer to the fragment's circleGame. Any scoring or feedback
 * happens inside circleGame's answer method.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ChronoFalseAnswerClickListener implements OnClickListener {
	final GameChronoFragment fragment;
	ChronoFalseAnswerClickListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void onClick(View view) {
		fragment.circleGame.answer(false);
	}
}
