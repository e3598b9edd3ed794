/*
 * Opens GameTypeActivity, passing on any "language" extra, when the "batch_2" preference is set or
 * the app runs in debug mode; otherwise it opens GetProActivity for the multilanguage in-app item
 * with request code 10004.
 */
package com.aurelhubert.truecolor.activity;

import android.content.Intent;
import android.view.View;

import com.aurelhubert.truecolor.TrueColorApplication;

class LanguageColorsClickListener implements View.OnClickListener {
    final LanguageColorsActivity activity;

    LanguageColorsClickListener(LanguageColorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.prefs.getBoolean("batch_2", false) || TrueColorApplication.isDebug) {
            Intent intent = new Intent(activity, GameTypeActivity.class);
            if (activity.getIntent().hasExtra("language"))
                intent.putExtra("language", activity.getIntent().getStringExtra("language"));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, GetProActivity.class);
            intent.putExtra("inapp", "com.example.truecolor.multilanguages");
            activity.startActivityForResult(intent, 10004);
        }

        // Runs on both branches, so the colours screen closes whichever screen was opened.
        activity.finish();
    }
}
