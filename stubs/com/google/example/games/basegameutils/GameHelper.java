// Stand-in for the Play Games sample sign-in helper (GameHelper): a plain stand-in written for
// this project. Sign-in always succeeds for the one local player, once.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

    public static final int CLIENT_GAMES = 1;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private final GoogleApiClient apiClient = new GoogleApiClient();
    private GameHelperListener listener;

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    // Signs in on the first start only: the player stays signed in when the activity stops and
    // starts again, so onSignInSucceeded is answered once, when sign-in happens.
    public void onStart(Activity activity) {
        if (!apiClient.isConnected()) {
            apiClient.connect();
            if (listener != null) {
                listener.onSignInSucceeded();
            }
        }
    }

    public void onStop() {
    }

    public boolean isConnected() {
        return apiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}
