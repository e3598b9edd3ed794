// Stand-in for Google Play games services' RealTimeMessageReceivedListener: a plain stand-in
// written for this project.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {

    void onRealTimeMessageReceived(RealTimeMessage message);
}
