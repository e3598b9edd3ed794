package com.aurelhubert.truecolor.ui;

import com.c.a.bb;

public class SharedInstances {

	/**
	 * A single shared object, created once when this class loads.
	 */
	public static final bb defaultInstance = new DefaultInstance();

}
