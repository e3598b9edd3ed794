/*
 * Ends the tap-the-color game by calling finishGame when the chrono view reports that it has
 * ended.
 */
package com.aurelhubert.truecolor.fragment;

import com.aurelhubert.truecolor.ui.ChronoEndedListener;

class TapTheColorCallback implements ChronoEndedListener {
	final GameTapTheColorFragment fragment;

	TapTheColorCallback(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onEnded() {
		fragment.finishGame();
	}
}
