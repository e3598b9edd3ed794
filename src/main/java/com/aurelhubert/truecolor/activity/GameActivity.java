/*
 * Runs one game. onCreate sets the colour language and colour-blind mode in Color's shared static
 * state, then picks the game's fragment from the int "game" extra. The public methods handle a
 * finished game's score: submitScore posts it to the game's leaderboard when signed in,
 * checkAchievements turns it into a reward moment, and maybeShowAd saves that moment or shows an
 * interstitial. The same game int picks the leaderboard, and HomeActivity reuses getLeaderboardId
 * for the online rankings.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.ads.AdsHelper;
import com.aurelhubert.truecolor.fragment.GameChronoFragment;
import com.aurelhubert.truecolor.fragment.GameClassicFragment;
import com.aurelhubert.truecolor.fragment.GameFindTheColorFragment;
import com.aurelhubert.truecolor.fragment.GameTapTheColorFragment;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.ui.BaseActivity;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;

import me.kiip.sdk.Kiip;

/**
 * Hosts the fragment of the game given by the "game" extra, Classic without one.
 */
public class GameActivity extends BaseActivity {

    private SharedPreferences prefs;
    private int game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again below for the colour-blind flag, and later by the reward and ad checks.
        prefs = getSharedPreferences(TrueColorConstants.SP_NAME, MODE_PRIVATE);

        // The colour names of the chosen language, else of the device's
        if (getIntent().hasExtra("language")) {
            Color.changeCurrentLanguage(this, getIntent().getStringExtra("language"));
        } else {
            Color.resetLanguage(this);
        }
        Color.setBlindModeValue(prefs.getBoolean(TrueColorConstants.COLOR_BLIND_MODE, false));

        // Any value not matched below, including a missing extra, falls to Classic, so the
        // fragment and the leaderboard always agree on one of the four games.
        game = getIntent().getIntExtra("game", Game.CLASSIC);
        Fragment fragment;
        switch (game) {
            case Game.CHRONO:
                fragment = new GameChronoFragment();
                break;
            case Game.FIND_THE_COLOR:
                fragment = new GameFindTheColorFragment();
                break;
            case Game.TAP_THE_COLOR:
                fragment = new GameTapTheColorFragment();
                break;
            default:
                fragment = new GameClassicFragment();
        }
        // After a recreation the fragment manager restores the fragment it had, so adding the new
        // one would stack a second game; in that case the fragment built above is dropped.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Static and package-visible so HomeActivity can map a chosen game to its leaderboard without
     * a running game; any unknown game gets the Classic board.
     */
    static String getLeaderboardId(Context context, int game) {
        switch (game) {
            case Game.CHRONO:
                return context.getString(R.string.leaderboard_chrono);
            case Game.FIND_THE_COLOR:
                return context.getString(R.string.leaderboard_find_the_color);
            case Game.TAP_THE_COLOR:
                return context.getString(R.string.leaderboard_tap_the_color);
            default:
                return context.getString(R.string.leaderboard_classic);
        }
    }

    public void submitScore(int score) {
        // A score from a game played while signed out is not kept for later; it is sent only if
        // the helper is connected now.
        if (getGameHelper().isConnected()) {
            Games.Leaderboards.submitScore(getApiClient(), getLeaderboardId(this, game), score);
        }
    }

    /**
     * The reward moment of a score over 100, once a day; "" when there is none.
     */
    public String checkAchievements(int score) {
        // The && asks AdsHelper only for scores above 100. For example, 150 with the daily check
        // passing gives "more_100", while 100 or less gives "".
        if (score > 100 && AdsHelper.shouldShowKiipMore100(prefs)) {
            return "more_100";
        }
        return "";
    }

    public void maybeShowAd(boolean newRecord, String moment) {
        // The new record screen follows a record, and a pro player sees no ads
        if (newRecord || prefs.getBoolean(TrueColorConstants.IS_PRO, false)) {
            return;
        }
        // moment must not be null. A non-empty moment, such as "more_100" from checkAchievements,
        // is saved with Kiip instead of an interstitial, so one game end never gets both.
        if (moment.length() > 0) {
            Kiip.getInstance().saveMoment(moment);
        } else if (AdsHelper.shouldShowAd(prefs, AdsHelper.TYPE_END_OF_GAME)) {
            InterstitialAd interstitial = new InterstitialAd(this);
            interstitial.loadAd(new AdRequest.Builder().build());
            interstitial.show();
            // Reached only when shouldShowAd allowed the interstitial above; it passes the prefs
            // and the application to AdsHelper.
            AdsHelper.logAdShown(prefs, (TrueColorApplication) getApplication(), "Interstitial");
        }
    }

    /**
     * BaseActivity requires both callbacks; a game reacts to neither, since submitScore checks the
     * connection itself.
     */
    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
}
