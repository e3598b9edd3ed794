/*
 * Judges each tap in tap-the-color: on finger-down over one of the four color views while the game
 * is active, a match with correctColorIndex counts as correct and any other color stops the chrono
 * view.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.aurelhubert.truecolor.R;

class TapTouchListener implements View.OnTouchListener {
	final GameTapTheColorFragment fragment;

	TapTouchListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (fragment.active) {
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// View ids map to indices 0 to 3 in order; touching game_tap_the_color_3 is
					// right only when correctColorIndex is 2. Other ids are ignored.
					switch (view.getId()) {
						case R.id.game_tap_the_color_1:
							if (fragment.correctColorIndex == 0) {
								fragment.onCorrectAnswer();
							} else {
								fragment.chronoView.stop();
							}
							break;
						case R.id.game_tap_the_color_2:
							if (fragment.correctColorIndex == 1) {
								fragment.onCorrectAnswer();
							} else {
								fragment.chronoView.stop();
							}
							break;
						case R.id.game_tap_the_color_3:
							if (fragment.correctColorIndex == 2) {
								fragment.onCorrectAnswer();
							} else {
								fragment.chronoView.stop();
							}
							break;
						case R.id.game_tap_the_color_4:
							if (fragment.correctColorIndex == 3) {
								fragment.onCorrectAnswer();
							} else {
								fragment.chronoView.stop();
							}
							break;
					}
			}
		}
		// Returns false so the event is not consumed and the views keep their normal touch
		// handling.
		return false;
	}
}
