// Stand-in for Google Play games services' Participant: a plain stand-in written for this
// project. A player's seat in a room; the connected flag is set by the server side or by tests.
package com.google.android.gms.games.multiplayer;

public class Participant {

    private final String participantId;
    private final String playerId;
    private final String displayName;
    private final String hiResImageUrl;
    private boolean connectedToRoom;

    public Participant(String participantId, String playerId, String displayName,
            String hiResImageUrl) {
        this.participantId = participantId;
        this.playerId = playerId;
        this.displayName = displayName;
        this.hiResImageUrl = hiResImageUrl;
    }

    public String getParticipantId() {
        return participantId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getHiResImageUrl() {
        return hiResImageUrl;
    }

    public boolean isConnectedToRoom() {
        return connectedToRoom;
    }

    public void setConnectedToRoom(boolean connectedToRoom) {
        this.connectedToRoom = connectedToRoom;
    }
}
