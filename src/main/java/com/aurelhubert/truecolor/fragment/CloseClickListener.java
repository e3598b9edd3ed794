/*
 * Click handler that finishes the activity hosting the tap-the-color fragment, closing that
 * screen.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final GameTapTheColorFragment fragment;

	CloseClickListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.activity.finish();
	}
}
