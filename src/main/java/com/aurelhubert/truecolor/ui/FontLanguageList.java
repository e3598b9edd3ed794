/*
 * A fixed list of 30 language codes; FontTextView loads its asset fonts only when the default
 * locale's language matches one, otherwise it falls back to system typefaces.
 */
package com.aurelhubert.truecolor.ui;

import java.util.ArrayList;

/**
 * List of supported languages for custom fonts
 */

class FontLanguageList extends ArrayList {
	final FontTextView owner;

	FontLanguageList(FontTextView owner) {
		super();
		this.owner = owner;

		add("af");
		add("ca");
		add("cs");
		add("da");
		add("de");
		add("en");
		add("es");
		add("et");
		add("fi");
		add("fr");
		add("hr");
		add("hu");
		add("in");
		add("is");
		add("it");
		add("lt");
		add("lv");
		add("ms");
		add("nb");
		add("nl");
		add("nn");
		add("pl");
		add("pt");
		add("ro");
		add("se");
		add("sk");
		add("sl");
		add("sv");
		add("sw");
		add("tl");
	}
}
