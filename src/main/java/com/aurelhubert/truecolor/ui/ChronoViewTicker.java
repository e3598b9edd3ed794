/*
 * Every 16 ms sets ChronoView's fill to elapsed/duration of its width, e.g. 1000 of 2000 ms on 800
 * px gives 400, and stops it once full.
 */
package com.aurelhubert.truecolor.ui;

class ChronoViewTicker implements Runnable {

	final ChronoView view;// Parent ChronoView.

	ChronoViewTicker(ChronoView viewIn) {
		view = viewIn;
	}

	public void run() {
		view.progressWidth = (float) ((System.currentTimeMillis() - view.startTime)
				* 1.0 / view.duration * view.viewWidth);

		if (view.progressWidth >= view.viewWidth) {
			view.stop();
		} else {
			view.handler.postDelayed(this, 16);
		}

		view.invalidate();
	}
}
