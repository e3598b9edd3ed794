/*
 * Retry button handler that hands off to hideOptions on the tap-the-color fragment.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final GameTapTheColorFragment fragment;

	RetryClickListener(GameTapTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.hideOptions();
	}
}
