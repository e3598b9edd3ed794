package com.aurelhubert.truecolor.model;

/**
 * These ids are stored in the Score.Game column, so changing a value separates scores that are
 * already saved.
 */
public class Game {
	
	/*************************************/
	/*************************************/
	/******* Names Games in database *****/
	/*************************************/
	/*************************************/
    
	// Classic
	public static final int CLASSIC = 1;
	// Chrono
	public static final int CHRONO = 2;
	// Find the Color
	public static final int FIND_THE_COLOR = 3;
	// Tap the Color
	public static final int TAP_THE_COLOR = 4;

}
