/*
 * Click listener whose only action is calling the fragment's hideOptions.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class FindColorRetryListener implements View.OnClickListener {

	final GameFindTheColorFragment fragment;

	FindColorRetryListener(GameFindTheColorFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideOptions();
	}
}
