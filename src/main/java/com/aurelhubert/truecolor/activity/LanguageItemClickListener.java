/*
 * Opens LanguageColorsActivity for the tapped row, passing that row's language name from the
 * adapter as the "language" extra. It then finishes the list screen so it is not left behind.
 */
package com.aurelhubert.truecolor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aurelhubert.truecolor.adapter.LanguageAdapter;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final LanguagesActivity activity;
    final LanguageAdapter languages;

    LanguageItemClickListener(LanguagesActivity activity, LanguageAdapter languages) {
        this.activity = activity;
        this.languages = languages;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, LanguageColorsActivity.class);
        // The position must be a valid index into the adapter that backs the list.
        intent.putExtra("language", languages.getLanguage(position).name);
        activity.startActivity(intent);
        activity.finish();
    }
}
