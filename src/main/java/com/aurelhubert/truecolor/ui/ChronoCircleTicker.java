/*
 * Every 16 ms sets ChronoCircleGame's ring to 360 minus the share of 30 seconds elapsed, e.g. 180
 * degrees at 15 s, and ends the round at zero.
 */
package com.aurelhubert.truecolor.ui;

class ChronoCircleTicker implements Runnable {
	final ChronoCircleGame game;// Parent ChronoCircleGame.

	ChronoCircleTicker(ChronoCircleGame gameIn) {
		game = gameIn;

	}

	public void run() {
		game.sweepAngle = (float) (360 - (System.currentTimeMillis() - game.startTime)
				* 1.0 / 30000 * 360);

		if (game.sweepAngle <= 0) {
			game.timeUp();
		} else {
			game.handler.postDelayed(this, 16);
		}

		game.invalidate();
	}
}
