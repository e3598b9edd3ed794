/*
 * Base of the screens that use the games services. onCreate builds and sets up a GameHelper with
 * this activity as its listener, onStart and onStop pass the lifecycle on, and subclasses must
 * handle the two sign-in callbacks.
 */
package com.aurelhubert.truecolor.ui;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Signs in to the games services when the activity starts; the helper is told when it stops.
 */
public abstract class BaseActivity extends Activity implements GameHelper.GameHelperListener {

    private GameHelper gameHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate first; before it, getGameHelper returns null and
        // getApiClient throws.
        gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
        gameHelper.setup(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The helper starts its connection attempt here each time the activity becomes visible.
        gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    public GameHelper getGameHelper() {
        return gameHelper;
    }

    public GoogleApiClient getApiClient() {
        return gameHelper.getApiClient();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
