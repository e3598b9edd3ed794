/*
 * Holds the shared-preference file name, the preference keys, product and feature identifiers, and
 * the built-in ad defaults. The ad defaults are used when the remote config or stored preferences
 * lack a value.
 */
package com.aurelhubert.truecolor.utilities;

public class TrueColorConstants {

    /**
     * Name of the preference file that SharedPreferencesHelper opens in private mode.
     */
    public static final String SP_NAME = "true_color_sp";

    public static final String BEST_SCORE = "best_score";
    public static final String BEST_ACHIEVEMENT = "best_achievement";
    public static final String NB_LAUNCH = "nb_launch";
    public static final String NB_GAMES = "nb_games";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String FIRST_LAUNCH_V20 = "first_launch_v20";
    public static final String ALREADY_SHOW_TUTORIAL = "already_show_tutorial";
    public static final String HAS_TRIED_TO_CONNECT_TO_GAME_SERVICES = "has_tried_to_connect_to_play_services";
    public static final String IS_PRO = "is_pro";
    /**
     * In-app purchase product identifiers.
     */
    public static final String IN_APP_ID = "com.example.truecolor.pro";
    public static final String IN_APP_2_ID = "com.example.truecolor.multilanguages";
    public static final String BATCH_GET_PRO = "GET_PRO";
    public static final String BATCH_APP_TURBO = "APP_TURBO";
    public static final String COLOR_BLIND_MODE = "color_blind_mode";
    /**
     * The stored key text differs from the constant's name, so look it up through the constant.
     */
    public static final String IS_INTERNATIONAL = "batch_2";
    public static final String BATCH_INTERNATIONAL_MODE = "MODE_INTERNATIONAL";

    // ---- ADS ----

    public static final String SP_ADVERTISERS_DEFAULT = "advertisers_default";
    public static final String SP_ADVERTISERS_ADMOB = "advertisers_admob";
    public static final String SP_ADVERTISERS_BATCH = "advertisers_batch";
    public static final String SP_ADVERTISERS_MOBILECORE = "advertisers_mobilecore";

    /**
     * These match the field names read under "advertisers" in the remote config.
     */
    public static final String ADVERTISERS_ADMOB = "admob";
    public static final String ADVERTISERS_BATCH = "batch";
    public static final String ADVERTISERS_MOBILECORE = "mobilecore";

    public static final String ADS_SHOW_END_OF_GAME = "ads_show_end_of_game";
    /**
     * Each key constant below is followed by its fallback value, which is used when the config
     * omits that field.
     */
    public static final boolean SHOW_END_OF_GAME = true;

    /**
     * The stored key spelling must stay as it is, or values already saved under it would no longer
     * be read.
     */
    public static final String ADS_SHOW_END_OF_GAME_IS_CYCLIC = "ads_show_end_of_game_is_cylic";
    public static final boolean SHOW_END_OF_GAME_IS_CYCLIC = true;

    public static final String ADS_SHOW_END_OF_GAME_NB = "ads_show_end_of_game_nb";
    public static final int NB_GAME_BEFORE_SHOW_ADS = 3;

    /**
     * Holds the yyyy-MM-dd date of the last first-of-day interstitial allowed by canShowAd.
     */
    public static final String ADS_LAST_INTERSTITIAL_SHOWN = "ads_last_interstitial_shown";

    public static final String ADS_PER_DAY = "ads_per_day";
    /**
     * Fallback daily cap, used both when parsing the config and when the stored cap is missing.
     */
    public static final int MAX_ADS_PER_DAY = 3;

    /**
     * This counter and the date below are reset together by canShowAd when the day changes.
     */
    public static final String ADS_SHOWN_TODAY = "ads_shown_today";
    public static final String ADS_SHOWN_TODAY_DATE = "ads_shown_today_date";
}
