/*
 * Forwards a tap on the classic game's restart button to GameClassicFragment.hideOptions, which
 * decides whether anything happens.
 */
package com.aurelhubert.truecolor.fragment;

import android.view.View;

class ClassicRestartClickListener implements View.OnClickListener {

	final GameClassicFragment fragment;

	ClassicRestartClickListener(GameClassicFragment fragment) {
        this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
        fragment.hideOptions();
	}

}
