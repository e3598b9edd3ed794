/*
 * Click listener that finishes the fragment's activity field, closing the game screen.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class FindColorCloseListener implements View.OnClickListener {

	final GameFindTheColorFragment fragment;

	FindColorCloseListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.finish();
	}
}
