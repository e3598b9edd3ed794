/*
 * Sets up the app process once: the database, then score migrations, languages and the remote ad
 * settings, in that order. It also holds an analytics tracker, built on first use, that sendEvent
 * reports through.
 */
package com.aurelhubert.truecolor;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.aurelhubert.truecolor.ads.AdsHelper;
import com.aurelhubert.truecolor.model.Language;
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class TrueColorApplication extends Application {

    /**
     * Unlocks the languages without the purchase. Nothing sets it.
     */
    public static final boolean isDebug = false;

    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // ActiveAndroid must be initialised before any of its models are used, so it comes first.
        ActiveAndroid.initialize(this);
        Score.checkMigrations();
        Language.initLanguages(this);
        AdsHelper.fetchRemoteConfig(getSharedPreferences(TrueColorConstants.SP_NAME, MODE_PRIVATE));
    }

    /**
     * synchronized so two threads asking at once build only one tracker; later calls return that
     * same instance.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }

    /**
     * Goes through getTracker, so the first event sent also creates the tracker.
     */
    public void sendEvent(String category, String action) {
        getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }
}
