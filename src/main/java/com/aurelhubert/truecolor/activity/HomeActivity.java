/*
 * Home screen. Three buttons start other screens directly, and Rankings goes through its own
 * listener. The colour-blind switch writes its state to the shared preferences that GameActivity
 * reads at the start of each game. onActivityResult turns a game chosen for the online rankings
 * into the games services leaderboard screen for that game.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.ui.BaseActivity;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;
import com.google.android.gms.games.Games;

/**
 * Home screen: play, multiplayer, rankings, languages and the colour-blind switch.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = getSharedPreferences(TrueColorConstants.SP_NAME, MODE_PRIVATE);

        findViewById(R.id.home_play).setOnClickListener(this);
        findViewById(R.id.home_multiplayer).setOnClickListener(this);
        findViewById(R.id.home_languages).setOnClickListener(this);
        // Handled by its own listener, not by onClick below.
        findViewById(R.id.home_rankings).setOnClickListener(new HomeRankingsClickListener(this));

        CompoundButton colorBlind = (CompoundButton) findViewById(R.id.home_color_blind);
        // The saved state is set before the listener is attached, so restoring it does not write
        // the preference back.
        colorBlind.setChecked(prefs.getBoolean(TrueColorConstants.COLOR_BLIND_MODE, false));
        colorBlind.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed do nothing.
        switch (view.getId()) {
            case R.id.home_play:
                startActivity(new Intent(this, GameTypeActivity.class));
                break;
            case R.id.home_multiplayer:
                startActivity(new Intent(this, GameMultiplayerActivity.class));
                break;
            case R.id.home_languages:
                startActivity(new Intent(this, LanguagesActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a game started right after sees it.
        prefs.edit().putBoolean(TrueColorConstants.COLOR_BLIND_MODE, checked).apply();
    }

    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // 10001: the game chosen for the online rankings
        if (request == 10001 && response == Activity.RESULT_OK) {
            // With RESULT_OK the chooser returns a data intent holding "game"; Classic is the
            // fallback if the extra is missing.
            int game = data.getIntExtra("game", Game.CLASSIC);
            // Request 10003 is not handled above, so the result of the leaderboard screen is
            // ignored.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(), GameActivity.getLeaderboardId(this, game)), 10003);
        }
    }

    /**
     * Required by BaseActivity; the home screen does nothing on either outcome.
     */
    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }
}
