/*
 * Static helpers that gate ad display with counters and dates kept in SharedPreferences.
 * fetchRemoteConfig loads the limits and shouldShowAd decides each request. logAdShown raises the
 * daily count that shouldShowAd compares with the limit, so callers are expected to call it after
 * an ad actually appears. Days are compared as "yyyy-MM-dd" strings of the device's local date.
 */
package com.aurelhubert.truecolor.ads;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.Date;

public class AdsHelper {
    /**
     * Type codes for shouldShowAd; any other value skips the per-type switches and meets only the
     * daily rules.
     */
    public static int TYPE_INTERSTITIAL = 10, TYPE_END_OF_GAME = 11;

    public static void fetchRemoteConfig(SharedPreferences prefs) {
        AsyncHttpClient client = new AsyncHttpClient();
        String configFileUrl = "https://config.example/truecolor/config.json";
        client.get(configFileUrl, new RequestParams(), new AdsConfigResponseHandler(prefs));
    }

    public static void logAdShown(SharedPreferences prefs, TrueColorApplication app, String label) {
        int adsShownToday = prefs.getInt("ads_shown_today", 0);
        // The event label carries the new count, so the third ad of the day sends "label / 3".
        app.sendEvent("Ads", label + " / " + (adsShownToday + 1));

        prefs.edit().putInt("ads_shown_today", adsShownToday + 1).apply();
    }

    public static boolean shouldShowAd(SharedPreferences prefs, int type) {
        if (type == TYPE_INTERSTITIAL && !prefs.getBoolean("ads_show_interstitial", false)) return false;
        if (type == TYPE_END_OF_GAME && !prefs.getBoolean("ads_show_end_of_game", true)) return false;

        String today = (String) DateFormat.format("yyyy-MM-dd", new Date());
        String shownToday = prefs.getString("ads_shown_today_date", "");

        boolean show = false;
        if (shownToday.equals(today)) {
            // already checked today, no more than x ads per day
            int shownTodayTimes = prefs.getInt("ads_shown_today", 0);
            int adsPerDay = prefs.getInt("ads_per_day", TrueColorConstants.MAX_ADS_PER_DAY);

            if (type == TYPE_INTERSTITIAL && !prefs.getString("ads_last_interstitial_shown", "").equals(today)) {
                // the first interstitial of the day is shown regardless of the daily limit
                prefs.edit().putString("ads_last_interstitial_shown", today).apply();
                show = true;
            } else {
                // With ads_per_day at 3, counts 0, 1 and 2 allow an ad and 3 refuses; the count
                // only rises through logAdShown.
                show = shownTodayTimes < adsPerDay;
            }
        } else {
            // first check today: reset the daily counter
            prefs.edit()
                .putString("ads_shown_today_date", today)
                .putInt("ads_shown_today", 0).apply();

            if (type != TYPE_INTERSTITIAL) {
                // only non-interstitial ads are shown on the first check of the day
                show = true;
            }
        }

        return show;
    }

    /**
     * Returns true at most once per local day: the first call on a new date records that date and
     * answers true, and later calls that day answer false.
     */
    public static boolean shouldShowKiipMore100(SharedPreferences prefs) {
        String today = (String) DateFormat.format("yyyy-MM-dd", new Date());
        String lastShown = prefs.getString("kiip_more_100_last_date_shown", "");

        if (!lastShown.equals(today)) {
            prefs.edit().putString("kiip_more_100_last_date_shown", today).apply();
            return true;
        }

        return false;
    }
}
