/*
 * Lists every language with its flag and opens a language's colours when one is tapped.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.adapter.LanguageAdapter;
import com.aurelhubert.truecolor.model.Language;

/**
 * The languages the colour names can be played in.
 */
public class LanguagesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_languages);

        // The adapter holds the list from Language.all() in its order, so a tapped position maps
        // to the same language.
        LanguageAdapter adapter = new LanguageAdapter(this, Language.all());
        ListView list = (ListView) findViewById(R.id.languages_list);
        list.setAdapter(adapter);
        // The listener gets the adapter so it can turn a position into its Language.
        list.setOnItemClickListener(new LanguageItemClickListener(this, adapter));
    }
}
