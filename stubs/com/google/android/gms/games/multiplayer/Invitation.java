// Stand-in for Google Play games services' Invitation: a plain stand-in written for this project,
// carrying only the invitation id.
package com.google.android.gms.games.multiplayer;

public class Invitation {

    private final String invitationId;

    public Invitation(String invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationId() {
        return invitationId;
    }
}
