package com.aurelhubert.truecolor.fragment;

import android.view.View;

class ChronoFinishTask implements Runnable {
	final GameChronoFragment fragment;
	
	ChronoFinishTask(GameChronoFragment chronoFragment) {
		this.fragment = chronoFragment;
	}
	@Override
	public void run() {
		// Countdown text is hidden and playing set before the game starts.
		fragment.countdownText.setVisibility(View.INVISIBLE);
		fragment.playing = true;
		fragment.circleGame.start();
	}
}
