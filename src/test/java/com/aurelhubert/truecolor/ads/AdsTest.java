/*
 * Checks two things against one SharedPreferences file: AdsHelper's decision whether to show an ad
 * of each type, and AdsConfigResponseHandler's storing of the remote ad config into the keys that
 * AdsHelper reads. The tests set those keys directly to place the daily counter and the cap where
 * each case needs them.
 */
package com.aurelhubert.truecolor.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Each test starts from an emptied file of its own, so keys written by one test cannot change
     * another test's outcome.
     */
    private SharedPreferences prefs() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ads_test", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        return prefs;
    }

    @Test
    public void endOfGameAdsStopAtTheDailyCap() {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt("ads_per_day", 2).commit();
        // the first check of the day resets the counter and shows
        assertTrue(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_END_OF_GAME));
        prefs.edit().putInt("ads_shown_today", 1).commit();
        // Below the cap of 2 an ad is still shown; a count of 2 equals the cap and blocks it.
        assertTrue(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_END_OF_GAME));
        prefs.edit().putInt("ads_shown_today", 2).commit();
        assertFalse(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_END_OF_GAME));

        // With end-of-game ads turned off, none is shown even with nothing shown yet today.
        prefs.edit().putBoolean("ads_show_end_of_game", false).putInt("ads_shown_today", 0).commit();
        assertFalse(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_END_OF_GAME));
    }

    @Test
    public void theFirstInterstitialOfTheDayPassesTheCapOnceButNotOnTheFirstCheck() {
        SharedPreferences prefs = prefs();
        prefs.edit().putBoolean("ads_show_interstitial", true).putInt("ads_per_day", 1).commit();
        // With interstitials on and a cap of 1, the very first check still returns false.
        assertFalse(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_INTERSTITIAL));
        prefs.edit().putInt("ads_shown_today", 5).commit();
        // A count of 5 is past the cap of 1, yet one interstitial passes; the very next check is
        // refused.
        assertTrue(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_INTERSTITIAL));
        assertFalse(AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_INTERSTITIAL));
    }

    @Test
    public void theRemoteConfigFallsBackToDefaultsAndIsWrittenWholeOrNotAtAll() throws Exception {
        SharedPreferences prefs = prefs();
        // An empty config stores the defaults: 3 ads a day, interstitials off, end-of-game ads on,
        // and an end-of-game count of 3.
        new AdsConfigResponseHandler(prefs).onSuccess(200, null, new JSONObject("{}"));
        assertEquals(3, prefs.getInt("ads_per_day", -1));
        assertFalse(prefs.getBoolean("ads_show_interstitial", true));
        assertTrue(prefs.getBoolean("ads_show_end_of_game", false));
        assertEquals(3, prefs.getInt("ads_show_end_of_game_nb", -1));

        // end_of_game without its "cyclic" key: nothing is written
        new AdsConfigResponseHandler(prefs).onSuccess(200, null,
                new JSONObject("{\"ads_per_day\": 7, \"end_of_game\": {\"display\": false, \"nb_games\": 2}}"));
        // ads_per_day keeps 3 rather than 7, so the valid keys in the same response were not
        // written either.
        assertEquals(3, prefs.getInt("ads_per_day", -1));
        assertTrue(prefs.getBoolean("ads_show_end_of_game", false));

        // With every key present, each value is stored, including interstitial display true and
        // end-of-game display false with 2 games.
        new AdsConfigResponseHandler(prefs).onSuccess(200, null,
                new JSONObject("{\"ads_per_day\": 7, \"interstitial\": {\"display\": true}, \"end_of_game\": {\"display\": false, \"nb_games\": 2, \"cyclic\": false}}"));
        assertEquals(7, prefs.getInt("ads_per_day", -1));
        assertTrue(prefs.getBoolean("ads_show_interstitial", false));
        assertFalse(prefs.getBoolean("ads_show_end_of_game", true));
        assertEquals(2, prefs.getInt("ads_show_end_of_game_nb", -1));
    }
}
