/*
 * Click handler that answers true to the multiplayer circle game; ToggleOffClickListener is its
 * counterpart.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class ToggleOnClickListener implements View.OnClickListener {
	final MultiplayerGameFragment fragment;

	ToggleOnClickListener(MultiplayerGameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.circleGame.answer(true);
	}
}
