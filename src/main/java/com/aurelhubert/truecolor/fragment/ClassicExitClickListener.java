/*
 * Click handler that finishes the fragment's stored activity. It holds no state beyond the
 * fragment reference.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ClassicExitClickListener implements OnClickListener {
	private final GameClassicFragment fragment;
	
	ClassicExitClickListener(GameClassicFragment classicFragment) {
		this.fragment = classicFragment;
	}
	
	@Override
	public void onClick(View view) {
		fragment.activity.finish();
	}
}
