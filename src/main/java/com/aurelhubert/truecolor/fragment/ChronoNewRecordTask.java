/*
 * Delayed step that opens NewRecordActivity with the score and the CHRONO game type. It reaches
 * the fragment through the reveal listener that posted it.
 */
package com.aurelhubert.truecolor.fragment;

import android.content.Intent;

import com.aurelhubert.truecolor.activity.NewRecordActivity;
import com.aurelhubert.truecolor.model.Game;

class ChronoNewRecordTask implements Runnable {
	final ChronoResultsRevealListener reveal;
	
	ChronoNewRecordTask(ChronoResultsRevealListener chronoResultsRevealListener) {
		this.reveal = chronoResultsRevealListener;
	}
	
	@Override
	public void run() {
		// Skipped when the fragment is no longer resumed, so a delay that ends after the user
		// leaves opens nothing.
		if (reveal.fragment.resumed) {
			Intent intent = new Intent(reveal.fragment.getActivity(), NewRecordActivity.class);
			intent.putExtra("score", reveal.fragment.score);
			intent.putExtra("game_type", Game.CHRONO);
			reveal.fragment.startActivity(intent);
		}
	}
}
