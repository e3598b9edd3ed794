/*
 * Callbacks ChronoCircleGame fires with a round count after each answer and when its timer ends.
 */
package com.aurelhubert.truecolor.ui;

import java.util.EventListener;

public interface ChronoCircleResultListener extends EventListener {

	public void onCorrect(int roundNumber);

	public void onWrong(int roundNumber);
	
	public void onTimeout(int roundNumber);

}
