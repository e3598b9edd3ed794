/*
 * Every 16 ms sets CircleGame's ring to elapsed/duration of 360 degrees, e.g. 90 at 1000 of 4000
 * ms, and calls stop() once duration has passed.
 */
package com.aurelhubert.truecolor.ui;

class CircleGameTicker implements Runnable {
	final CircleGame game;// Parent CircleGame.

	CircleGameTicker(CircleGame gameIn) {
		game = gameIn;

	}

	public void run() {
		game.sweepAngle = (float) ((System.currentTimeMillis() - game.startTime)
				* 1.0 / game.duration * 360);

		if (System.currentTimeMillis() - game.startTime >= game.duration) {
			game.stop();
		} else {
			game.handler.postDelayed(this, 16);
		}

		game.invalidate();
	}
}
