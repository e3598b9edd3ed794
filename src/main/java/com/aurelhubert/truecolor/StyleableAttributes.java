package com.aurelhubert.truecolor;

/**
 * Styleables read by the custom views. FontTextView holds one string attribute, the name of the
 * font (Exo, ExoBold, Roboto, RobotoLight, RobotoBold).
 */
public final class StyleableAttributes {

    public static final int[] FontTextView = R.styleable.FontTextView;
}
