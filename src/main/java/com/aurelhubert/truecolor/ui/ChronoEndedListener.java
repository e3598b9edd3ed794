/*
 * Callback ChronoView invokes from stop(), including when its bar fills.
 */
package com.aurelhubert.truecolor.ui;

import java.util.EventListener;

public interface ChronoEndedListener extends EventListener {

	public void onEnded();

}
