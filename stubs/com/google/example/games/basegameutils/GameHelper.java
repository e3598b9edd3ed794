// Stand-in for the Play Games sample sign-in helper (GameHelper): a plain stand-in written for
// this project. Sign-in always succeeds for the one local player.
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

    public void onStart(Activity activity) {
        apiClient.connect();
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }

    public void onStop() {
        apiClient.disconnect();
    }

    public boolean isConnected() {
        return apiClient.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }
}
