// Stand-in for Google Play games services' real-time Room: a plain stand-in written for this
// project. An id and its participants, in the order given.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * A concrete class built from an id and a copy of the given participants, unlike the library's
 * Room, which is an interface supplied by the games service.
 */
public class Room {

    private final String roomId;
    private final ArrayList<Participant> participants;

    public Room(String roomId, ArrayList<Participant> participants) {
        this.roomId = roomId;
        this.participants = participants == null ? new ArrayList<>() : new ArrayList<>(participants);
    }

    public String getRoomId() {
        return roomId;
    }

    public ArrayList<Participant> getParticipants() {
        return participants;
    }

    public ArrayList<String> getParticipantIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (Participant p : participants) {
            ids.add(p.getParticipantId());
        }
        return ids;
    }

    public Participant getParticipant(String participantId) {
        for (Participant p : participants) {
            if (p.getParticipantId().equals(participantId)) {
                return p;
            }
        }
        return null;
    }

    public String getParticipantId(String playerId) {
        for (Participant p : participants) {
            if (playerId != null && playerId.equals(p.getPlayerId())) {
                return p.getParticipantId();
            }
        }
        return null;
    }
}
