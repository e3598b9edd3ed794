/*
 * Click handler that forwards a false answer to the fragment's circleGame. Any scoring or feedback
 * happens inside circleGame's answer method.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ClassicFalseAnswerClickListener implements OnClickListener {
	final GameClassicFragment fragment;
	
	ClassicFalseAnswerClickListener(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.circleGame.answer(false);
	}
}
