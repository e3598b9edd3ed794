/*
 * Lists the colour names of one language and hands the play button to LanguageColorsClickListener.
 * LanguagesTest shows that listener opening the purchase screen before the languages are bought,
 * and the game chooser with the language afterwards.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;

/**
 * The colour names of the language given by the "language" extra, and a play button.
 */
public class LanguageColorsActivity extends Activity {

    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_colors);
        prefs = getSharedPreferences(TrueColorConstants.SP_NAME, MODE_PRIVATE);

        // Switches Color's shared language before getColorsName is read, so the list shows this
        // language's names; the switch stays in effect until a game or the tutorial changes it.
        Color.changeCurrentLanguage(this, getIntent().getStringExtra("language"));
        ((ListView) findViewById(R.id.language_colors_list)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Color.getColorsName()));
        findViewById(R.id.language_colors_play).setOnClickListener(new LanguageColorsClickListener(this));
    }
}
