/*
 * Ends the tutorial: it records already_show_tutorial as true, opens GameActivity and finishes the
 * current activity.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Activity;
import android.content.Intent;

import com.aurelhubert.truecolor.activity.GameActivity;

class TutorialFinishTask implements Runnable {
	
	final TutorialFragment fragment;

	TutorialFinishTask(TutorialFragment tutorialFragment) {
		this.fragment = tutorialFragment;
	}
	@Override
	public void run() {
		// commit writes synchronously, so the flag is stored before GameActivity is started.
		fragment.getActivity().getSharedPreferences("true_color_sp", Activity.MODE_PRIVATE).edit()
				.putBoolean("already_show_tutorial", true).commit();
		fragment.getActivity().startActivity(new Intent(fragment.getActivity(), GameActivity.class));
		fragment.getActivity().finish();
	}
}
