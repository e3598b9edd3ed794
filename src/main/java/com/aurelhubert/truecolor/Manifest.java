/*
 * Exposes one permission name string as a nested constant for use elsewhere in the app.
 */
package com.aurelhubert.truecolor;

public final class Manifest
{
	public static final class permission 
	{
		public static final java.lang.String C2D_MESSAGE = "com.aurelhubert.truecolor.permission.C2D_MESSAGE";
	}
}
