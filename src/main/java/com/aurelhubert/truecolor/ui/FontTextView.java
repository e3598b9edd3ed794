/*
 * A TextView that takes its typeface from asset fonts, chosen either by the font XML attribute at
 * construction or by a numeric code passed to setFont. Both paths load a file only when the
 * default locale's language is in FontLanguageList; otherwise they apply the system bold face,
 * which setFont does only for code 102. The view also reports itself as always focused and does
 * not pass on losses of focus.
 */
package com.aurelhubert.truecolor.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.StyleableAttributes;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Load a custom font and apply it to the text view.
 */

public class FontTextView extends TextView {

	private final Context context;
	/**
	 * Captured once at construction, so later locale changes do not affect setFont.
	 */
	private String language;
	private ArrayList supportedLanguages = new FontLanguageList(this);

	public FontTextView(Context context) {
		super(context);
		this.context = context;
		applyFont(null);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		applyFont(attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		applyFont(attrs);
	}

	private void applyFont(AttributeSet attrs) {
		// The constructor without attributes passes null, so in that case only the language is
		// recorded.
		language = Locale.getDefault().getLanguage();
		if (!isInEditMode() && attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableAttributes.FontTextView);
			String customFont = a.getString(R.styleable.FontTextView_font);
			// A missing attribute or an unlisted language gives system bold; an unknown font name
			// leaves the typeface unchanged.
			if (customFont == null
					|| supportedLanguages.indexOf(language) == -1) {
				setTypeface(Typeface.DEFAULT_BOLD);
			} else if (customFont.equals("Exo")) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Exo2-Regular.ttf");
				setTypeface(tf);
			} else if (customFont.equals("ExoBold")) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Exo2-Bold.ttf");
				setTypeface(tf);
			} else if (customFont.equals("Roboto")) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Roboto-Regular.ttf");
				setTypeface(tf);
			} else if (customFont.equals("RobotoLight")) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Roboto-Light.ttf");
				setTypeface(tf);
			} else if (customFont.equals("RobotoBold")) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Roboto-Bold.ttf");
				setTypeface(tf);
			}

			// Returns the TypedArray for reuse, so every attribute has to be read before this
			// call.
			a.recycle();
		}
	}

	@Override
	public boolean isFocused() {
		// Callers asking isFocused() get true even when another view holds focus.
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Only focus gains reach TextView; a loss is never passed on.
		if (focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Likewise, only gaining window focus is forwarded.
		if (hasWindowFocus) {
			super.onWindowFocusChanged(hasWindowFocus);
		}
	}

	public void setFont(int fontCode) {
		// Codes 101 to 105 load Exo2 Regular, Exo2 Bold, Roboto Regular, Roboto Light and Roboto
		// Bold, and other codes do nothing; each call loads the file from assets anew.
		if (supportedLanguages.indexOf(language) != -1) {
			if (fontCode == 101) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Exo2-Regular.ttf");
				setTypeface(tf);
			} else if (fontCode == 102) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Exo2-Bold.ttf");
				setTypeface(tf);
			} else if (fontCode == 103) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Roboto-Regular.ttf");
				setTypeface(tf);
			} else if (fontCode == 104) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Roboto-Light.ttf");
				setTypeface(tf);
			} else if (fontCode == 105) {
				Typeface tf = Typeface.createFromAsset(context.getAssets(),
						"fonts/Roboto-Bold.ttf");
				setTypeface(tf);
			}
		} else if (fontCode == 102) {
			setTypeface(Typeface.DEFAULT_BOLD);
		}
	}
}
