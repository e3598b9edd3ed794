/*
 * Click handler that delegates entirely to the fragment's hideOptions method and keeps no state
 * beyond the fragment reference.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;
import android.view.View.OnClickListener;

class ChronoRetryClickListener implements OnClickListener {
	final GameChronoFragment fragment;
	
	ChronoRetryClickListener(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void onClick(View view) {
		fragment.hideOptions();
	}
}
