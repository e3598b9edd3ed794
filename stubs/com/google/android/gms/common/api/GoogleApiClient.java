// Stand-in for Google Play services' GoogleApiClient: a plain stand-in written for this project.
// It only remembers whether it was connected; there is no server behind it.
package com.google.android.gms.common.api;

public class GoogleApiClient {

    private boolean connected;

    public GoogleApiClient() {
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
