/*
 * Click handler that finishes the fragment's stored activity. It holds no state beyond the
 * fragment reference.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ChronoExitClickListener implements OnClickListener {
	final GameChronoFragment fragment;
	
	ChronoExitClickListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void onClick(View view) {
		fragment.activity.finish();
	}
}
