/*
 * Holds one Picasso Transformation, created when the class loads, for callers to share.
 */
package com.aurelhubert.truecolor.ui;

import com.squareup.picasso.Transformation;

public class SharedInstances {

	public static final Transformation circle = new DefaultInstance();

}
