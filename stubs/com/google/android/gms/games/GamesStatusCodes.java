// Stand-in for Google Play games services' GamesStatusCodes: a plain stand-in written for this
// project, holding the one status code the game reads.
package com.google.android.gms.games;

public final class GamesStatusCodes {

    public static final int STATUS_OK = 0;

    private GamesStatusCodes() {
    }
}
