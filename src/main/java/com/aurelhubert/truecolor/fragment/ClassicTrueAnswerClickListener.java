package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that forwards a true answer to the fragment's circleGame. Any scoring or feedback
 * happens inside circleGame's answer method.
 */
class ClassicTrueAnswerClickListener implements OnClickListener {
	final GameClassicFragment fragment;

	ClassicTrueAnswerClickListener(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.circleGame.answer(true);
	}
}
