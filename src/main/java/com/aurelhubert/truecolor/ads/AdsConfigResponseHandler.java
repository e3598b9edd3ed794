/*
 * Takes the JSON body of the remote ads config request started by AdsHelper.fetchRemoteConfig and
 * stores each setting in SharedPreferences under the keys AdsHelper reads, such as ads_per_day and
 * ads_show_interstitial. Absent keys take defaults, and all values go into one editor that is
 * applied asynchronously at the end.
 */
package com.aurelhubert.truecolor.ads;

import android.content.SharedPreferences;

import com.aurelhubert.truecolor.utilities.TrueColorConstants;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class AdsConfigResponseHandler extends JsonHttpResponseHandler {
    final SharedPreferences prefs;

    AdsConfigResponseHandler(SharedPreferences prefs) {
        this.prefs = prefs;
    }
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject json) {
            super.onSuccess(statusCode, headers, json);

            try {
                // When a key is missing, the daily cap becomes MAX_ADS_PER_DAY, and AdMob-first
                // and interstitial display both become false.
                int adsPerDay = (json.has("ads_per_day")) ? json.getInt("ads_per_day") : TrueColorConstants.MAX_ADS_PER_DAY;
                boolean displayAdmobFirst = (json.has("display_admob_first")) ? json.getBoolean("display_admob_first") : false;
                // An "interstitial" object without a "display" boolean throws, and the catch below
                // then skips the whole write, leaving the earlier stored values in place.
                boolean showInterstitial = (json.has("interstitial")) ? json.getJSONObject("interstitial").getBoolean("display") : false;

                boolean showEndOfGame = true;
                int endOfGameNb = TrueColorConstants.NB_GAME_BEFORE_SHOW_ADS;
                boolean endOfGameIsCyclic = true;
                // Once "end_of_game" exists all three of its fields are required; without the
                // object the defaults are display true, NB_GAME_BEFORE_SHOW_ADS games and cyclic
                // true.
                if (json.has("end_of_game")) {
                    JSONObject endOfGame = json.getJSONObject("end_of_game");
                    showEndOfGame = endOfGame.getBoolean("display");
                    endOfGameNb = endOfGame.getInt("nb_games");
                    endOfGameIsCyclic = endOfGame.getBoolean("cyclic");
                }

                String exceptedCountries = "";
                if (json.has("excepted_countries"))
                    exceptedCountries = json.getJSONArray("excepted_countries").toString();

                prefs.edit()
                        .putInt("ads_per_day", adsPerDay)
                        .putBoolean("ads_display_admob_first", displayAdmobFirst)
                        .putInt("ads_show_end_of_game_nb", endOfGameNb)
                        .putBoolean("ads_show_interstitial", showInterstitial)
                        .putBoolean("ads_show_end_of_game", showEndOfGame)
                        .putBoolean("ads_show_end_of_game_is_cylic", endOfGameIsCyclic)
                        .putString("ads_excepted_countries", exceptedCountries)
                        .apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
