// Stand-in for Google Play games services' OnInvitationReceivedListener: a plain stand-in written
// for this project.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {

    void onInvitationReceived(Invitation invitation);

    void onInvitationRemoved(String invitationId);
}
