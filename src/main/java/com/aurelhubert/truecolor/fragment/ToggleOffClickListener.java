/*
 * Click handler that answers false to the multiplayer circle game; ToggleOnClickListener is its
 * counterpart.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class ToggleOffClickListener implements View.OnClickListener {
	final MultiplayerGameFragment fragment;

	ToggleOffClickListener(MultiplayerGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.circleGame.answer(false);
	}
}
