/*
 * Callbacks from CircleGame: onCorrect after right answers, onWrong for mistakes or timeouts.
 */
package com.aurelhubert.truecolor.ui;

import java.util.EventListener;

public interface CircleGameResultListener extends EventListener {

	public void onCorrect(int roundNumber);
	
	public void onWrong(int roundNumber);

}
