/*
 * Fetches a remote JSON ad config into shared preferences and uses those preferences to limit how
 * many ads are shown per day. updateAddConfig downloads the config asynchronously and writes the
 * daily cap, end-of-game settings and advertiser lists in one batch. canShowAd reads them and
 * keeps a date-stamped daily counter, which it resets on the first call of a new day. hasShownAd
 * increments that counter after an ad is displayed. Callers check canShowAd before showing an ad
 * and call hasShownAd afterwards, because canShowAd never counts anything itself.
 */
package com.aurelhubert.truecolor.utilities;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.aurelhubert.truecolor.TrueColorApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Date;

import org.apache.http.Header;
import org.json.JSONObject;

public class AdsUtilities {

    private static final String URL = "https://ads-config.example/truecolor/config_30.json";

    /**
     * Type codes passed to canShowAd; only these two values get special handling there.
     */
    public static int TYPE_INTERSTITIAL = 10;
    public static int TYPE_END_OF_GAME = 11;

    private static final String TAG = "True Color Ads Utilities";

    /**
     * Request a new version of the config
     * @param preferences shared preferences
     */
    public static void updateAddConfig(final SharedPreferences preferences){
        // The request returns immediately and the handler runs later; only the success callback is
        // overridden, so a failed request leaves the stored preferences untouched.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(URL, new RequestParams(), new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Each value starts at its built-in default and is replaced only when its field is
                // present, so a partial config still writes a complete set.
                int ads_per_day = TrueColorConstants.MAX_ADS_PER_DAY;
                boolean ads_show_end_of_game = TrueColorConstants.SHOW_END_OF_GAME;
                boolean ads_show_end_of_game_is_cylic = TrueColorConstants.SHOW_END_OF_GAME_IS_CYCLIC;
                int ads_show_end_of_game_nb = TrueColorConstants.NB_GAME_BEFORE_SHOW_ADS;
                // Advertiser lists are stored as JSON array text and are not parsed here.
                String advertisers = "[\"admob\", \"mobilecore\", \"batch\"]";

                String advertisers_admob = "[]";
                String advertisers_batch = "[]";
                String advertisers_mobilecore = "[]";

                try {
                    if (response.has("ads_per_day"))
                        ads_per_day = response.getInt("ads_per_day");

                    // Once end_of_game is present, all three of its fields are required; a missing
                    // one throws, the catch below skips the write, and every previously stored
                    // setting stays.
                    if (response.has("end_of_game")) {
                        JSONObject endOfGame = response.getJSONObject("end_of_game");
                        ads_show_end_of_game = endOfGame.getBoolean("display");
                        ads_show_end_of_game_is_cylic = endOfGame.getBoolean("cyclic");
                        ads_show_end_of_game_nb = endOfGame.getInt("nb_games");
                    }

                    if (response.has("default"))
                        advertisers = response.getString("default");

                    if (response.has("advertisers")) {
                        JSONObject jsonAdvertisers = response.getJSONObject("advertisers");
                        if (jsonAdvertisers.has("admob"))
                            advertisers_admob = jsonAdvertisers.getString("admob");
                        if (jsonAdvertisers.has("batch"))
                            advertisers_batch = jsonAdvertisers.getString("batch");
                        if (jsonAdvertisers.has("mobilecore"))
                            advertisers_mobilecore = jsonAdvertisers.getString("mobilecore");
                    }

                    // Everything is written in a single editor batch after parsing has finished,
                    // so a parsing error changes no stored value.
                    preferences.edit()
                            .putInt(TrueColorConstants.ADS_PER_DAY, ads_per_day)
                            .putInt(TrueColorConstants.ADS_SHOW_END_OF_GAME_NB, ads_show_end_of_game_nb)
                            .putBoolean(TrueColorConstants.ADS_SHOW_END_OF_GAME, ads_show_end_of_game)
                            .putBoolean(TrueColorConstants.ADS_SHOW_END_OF_GAME_IS_CYCLIC, ads_show_end_of_game_is_cylic)
                            .putString(TrueColorConstants.SP_ADVERTISERS_DEFAULT, advertisers)
                            .putString(TrueColorConstants.SP_ADVERTISERS_ADMOB, advertisers_admob)
                            .putString(TrueColorConstants.SP_ADVERTISERS_BATCH, advertisers_batch)
                            .putString(TrueColorConstants.SP_ADVERTISERS_MOBILECORE, advertisers_mobilecore)
                            .apply();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean canShowAd(SharedPreferences sharedPreferences, int type) {
        // End-of-game ads are refused outright when disabled, and a missing flag counts as
        // enabled; interstitials skip this check.
        if (type == TYPE_END_OF_GAME && !sharedPreferences.getBoolean(TrueColorConstants.ADS_SHOW_END_OF_GAME, true)) {
            return false;
        }
        else {
            // The day boundary is the device's local date as yyyy-MM-dd text, compared by plain
            // string equality.
            String today_date = (String) DateFormat.format("yyyy-MM-dd", new Date());
            if (sharedPreferences.getString(TrueColorConstants.ADS_SHOWN_TODAY_DATE, "").equals(today_date)) {

                // The cap check works like this: with ads_per_day 3, counts 0 to 2 allow an ad and
                // 3 refuses it. A cap of 0 or less refuses everything except the first
                // interstitial of the day.
                int ads_shown_today = sharedPreferences.getInt(TrueColorConstants.ADS_SHOWN_TODAY, 0);
                int ads_per_day = sharedPreferences.getInt(TrueColorConstants.ADS_PER_DAY, TrueColorConstants.MAX_ADS_PER_DAY);

                // The first interstitial of the day is always allowed
                if (type == TYPE_INTERSTITIAL &&
                        !sharedPreferences.getString(TrueColorConstants.ADS_LAST_INTERSTITIAL_SHOWN, "").equals(today_date)) {
                    // Storing today's date makes this bypass happen at most once per day; it does
                    // not change ADS_SHOWN_TODAY, which only hasShownAd raises.
                    sharedPreferences.edit().putString(TrueColorConstants.ADS_LAST_INTERSTITIAL_SHOWN, today_date).apply();
                    return true;
                }
                else if (ads_shown_today < ads_per_day) {
                    return true;
                }
                return false;
            }
            else {
                // New day: reset the daily counter
                sharedPreferences.edit()
                        .putString(TrueColorConstants.ADS_SHOWN_TODAY_DATE, today_date)
                        .putInt(TrueColorConstants.ADS_SHOWN_TODAY, 0)
                        .apply();
                // On the first check of a new day an interstitial is refused while other types are
                // allowed; the next interstitial check that day then takes the first-of-day branch
                // above.
                if (type == TYPE_INTERSTITIAL)
                    return false;
                else
                    return true;
            }
        }
    }

    public static void hasShownAd(SharedPreferences sharedPreferences, TrueColorApplication application, String ad) {
        // The event label carries the new count: with 2 already shown, ad "admob" sends "admob /
        // 3". No date reset happens here, so the count relies on canShowAd having stamped today's
        // date.
        int ads_shown_today = sharedPreferences.getInt(TrueColorConstants.ADS_SHOWN_TODAY, 0);
        application.sendEvent("Ads", ad + " / " + (ads_shown_today +1));
        ads_shown_today += 1;
        sharedPreferences.edit().putInt(TrueColorConstants.ADS_SHOWN_TODAY, ads_shown_today).apply();
    }
}
