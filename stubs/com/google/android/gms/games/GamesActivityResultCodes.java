// Stand-in for Google Play games services' GamesActivityResultCodes: a plain stand-in written for
// this project, holding the one result code the game reads.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {

    public static final int RESULT_LEFT_ROOM = 10005;

    private GamesActivityResultCodes() {
    }
}
