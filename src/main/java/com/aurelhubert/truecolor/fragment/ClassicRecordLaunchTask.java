/*
 * Runs as a delayed post from ClassicResultAnimationListener and opens NewRecordActivity with the
 * classic score, game type and share message. The resumed check drops the launch if the fragment
 * is no longer resumed by then.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;

import com.aurelhubert.truecolor.activity.NewRecordActivity;
import com.aurelhubert.truecolor.model.Game;

class ClassicRecordLaunchTask implements Runnable {

	final ClassicResultAnimationListener parent;

	ClassicRecordLaunchTask(ClassicResultAnimationListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		if (parent.fragment.resumed) {
			Intent i = new Intent(parent.fragment.getActivity(), NewRecordActivity.class);
			i.putExtra("score", parent.fragment.score);
			i.putExtra("game_type", Game.CLASSIC);
			i.putExtra("kiip_achievement", parent.fragment.shareMessage);
			parent.fragment.startActivity(i);
		}
	}
}
