// Stand-in for Google Play games services' RealTimeMultiplayer API: a plain stand-in written for
// this project. It builds rooms from the configs given and answers room updates at once; peers
// connecting and messages from other players are left to the game server (or tests) to send.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public class RealTimeMultiplayer {

    public static final String ACTION_SELECT_OPPONENTS =
            "com.google.android.gms.games.SELECT_OPPONENTS";
    public static final String ACTION_SHOW_REALTIME_WAITING_ROOM =
            "com.google.android.gms.games.SHOW_REALTIME_WAITING_ROOM";
    public static final String EXTRA_MIN_PLAYERS = "min_players";
    public static final String EXTRA_MAX_PLAYERS = "max_players";
    public static final String EXTRA_ALLOW_AUTOMATCH = "allow_automatch";
    public static final String EXTRA_ROOM_ID = "room_id";
    public static final String EXTRA_MIN_PARTICIPANTS_TO_START = "min_participants_to_start";

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    private int roomCount;
    private int tokenCount;
    private byte[] lastSentMessage;
    private String lastLeftRoomId;

    /**
     * The listener is called on the calling thread before create returns, and onRoomConnected is
     * never called; the real API calls back later from the games service.
     */
    public void create(GoogleApiClient apiClient, RoomConfig config) {
        roomCount++;
        ArrayList<Participant> participants = new ArrayList<>();
        participants.add(localParticipant());
        for (String playerId : config.getInvitedPlayerIds()) {
            participants.add(new Participant("p_" + playerId, playerId, playerId, null));
        }
        Room room = new Room("room_" + roomCount, participants);
        if (config.getRoomUpdateListener() != null) {
            config.getRoomUpdateListener().onRoomCreated(GamesStatusCodes.STATUS_OK, room);
        }
    }

    public void join(GoogleApiClient apiClient, RoomConfig config) {
        ArrayList<Participant> participants = new ArrayList<>();
        participants.add(localParticipant());
        Room room = new Room(config.getInvitationId(), participants);
        if (config.getRoomUpdateListener() != null) {
            config.getRoomUpdateListener().onJoinedRoom(GamesStatusCodes.STATUS_OK, room);
        }
    }

    /**
     * onLeftRoom runs at once, inside this call, rather than later as with the real service.
     */
    public void leave(GoogleApiClient apiClient, RoomUpdateListener listener, String roomId) {
        lastLeftRoomId = roomId;
        if (listener != null) {
            listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId);
        }
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient apiClient, int minPlayers,
            int maxPlayers, boolean allowAutomatch) {
        Intent intent = new Intent(ACTION_SELECT_OPPONENTS);
        intent.putExtra(EXTRA_MIN_PLAYERS, minPlayers);
        intent.putExtra(EXTRA_MAX_PLAYERS, maxPlayers);
        intent.putExtra(EXTRA_ALLOW_AUTOMATCH, allowAutomatch);
        return intent;
    }

    public Intent getWaitingRoomIntent(GoogleApiClient apiClient, Room room,
            int minParticipantsToStart) {
        Intent intent = new Intent(ACTION_SHOW_REALTIME_WAITING_ROOM);
        intent.putExtra(EXTRA_ROOM_ID, room.getRoomId());
        intent.putExtra(EXTRA_MIN_PARTICIPANTS_TO_START, minParticipantsToStart);
        return intent;
    }

    /**
     * The callback runs before the token is returned. A caller that stores the token to match it
     * in the callback has not stored it yet at that point, which differs from the real API's later
     * callback.
     */
    public int sendReliableMessage(GoogleApiClient apiClient, ReliableMessageSentCallback callback,
            byte[] data, String roomId, String recipientParticipantId) {
        tokenCount++;
        lastSentMessage = data;
        if (callback != null) {
            callback.onRealTimeMessageSent(GamesStatusCodes.STATUS_OK, tokenCount,
                    recipientParticipantId);
        }
        return tokenCount;
    }

    public int sendUnreliableMessageToOthers(GoogleApiClient apiClient, byte[] data,
            String roomId) {
        lastSentMessage = data;
        return GamesStatusCodes.STATUS_OK;
    }

    /** The bytes of the last message sent, reliable or not, or null if none was. */
    public byte[] getLastSentMessage() {
        return lastSentMessage;
    }

    /** The id of the last room left, or null if none was. */
    public String getLastLeftRoomId() {
        return lastLeftRoomId;
    }


    private Participant localParticipant() {
        String playerId = Games.Players.getCurrentPlayerId(null);
        Participant local = new Participant("p_" + playerId, playerId,
                Games.PlayersApi.LOCAL_PLAYER_NAME, null);
        local.setConnectedToRoom(true);
        return local;
    }
}
