/*
 * Runs a real-time multiplayer match through Google Play Games services, with this activity acting
 * as the listener for invitations, messages and room events. After sign-in it either joins the
 * room named by the launching intent's invitation or opens the opponent picker (request 10000);
 * the picker result creates a room, and a created or joined room opens the waiting-room screen
 * (request 10002). Once at least two participants are connected, the game fragment replaces the
 * waiting-room fragment, and public helpers let fragments send messages and look up participants
 * through the shared `room` field. Incoming JSON messages update the game fragment while playing;
 * on "finished" each sender's score is stored as a Player record, and when the record count equals
 * the participant count a MultiplayerFragmentRunnable is posted after 1500 ms. The keep-screen-on
 * flag is added when a handshake begins and cleared on failure or when leaving.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.fragment.MultiplayerGameFragment;
import com.aurelhubert.truecolor.fragment.ResultsFragment;
import com.aurelhubert.truecolor.fragment.WaitingRoomFragment;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Player;
import com.aurelhubert.truecolor.ui.BaseActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Registered as message and room-status listener through createRoomConfigBuilder, as room-update
 * listener through RoomConfig.builder(this), and as invitation listener after sign-in.
 */
public class GameMultiplayerActivity extends BaseActivity implements OnInvitationReceivedListener,
        RealTimeMessageReceivedListener, RoomStatusUpdateListener, RoomUpdateListener {

    /**
     * Set in onRoomCreated, onJoinedRoom and onPeersConnected. The methods that read it assume it
     * is set.
     */
    public Room room;

    private FragmentManager fragmentManager;

    /**
     * Each fragment is created once per activity instance, so every message-driven update in
     * onRealTimeMessageReceived goes to this same gameFragment object.
     */
    private MultiplayerGameFragment gameFragment = new MultiplayerGameFragment();
    private WaitingRoomFragment waitingRoomFragment = new WaitingRoomFragment();
    ResultsFragment resultsFragment = new ResultsFragment();
    /**
     * Holds whichever transaction was begun last; each show method reassigns it before committing.
     */
    FragmentTransaction fragmentTransaction;

    /**
     * Gates selectOpponents so the picker only opens after onSignInSucceeded has run.
     */
    private boolean signedIn = false;
    /**
     * Set once by showGameFragment and never reset, so later onPeersConnected calls do not replace
     * the fragment again and the abandonment checks stop running.
     */
    private boolean gameStarted = false;

    /**
     * The invitation received at runtime; joinInvitedRoom prefers it to the launching intent's.
     */
    private String invitationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_multiplayer);
        applyDeviceLanguage();

        // The waiting-room fragment fills the container from the start; only onPeersConnected
        // swaps in the game fragment.
        showWaitingRoomFragment();
    }

    @Override
    public void onSignInFailed() {
        signedIn = false;
    }

    @Override
    public void onSignInSucceeded() {
        // register listener so we are notified if we receive an invitation to play
        // while we are in the game
        Games.Invitations.registerInvitationListener(getApiClient(), this);
        // Must be set before selectOpponents below, which returns without doing anything while
        // this is false.
        signedIn = true;

        // if the game was started on an invitation, join its room;
        // otherwise the user needs to select opponents and send the invitation
        if (getIntent().hasExtra("invitation_id")) {
            // Joining is asynchronous; the outcome arrives in onJoinedRoom, which then opens the
            // waiting room.
            RoomConfig.Builder builder = createRoomConfigBuilder();
            builder.setInvitationIdToAccept(getIntent().getStringExtra("invitation_id"));
            Games.RealTimeMultiplayer.join(getApiClient(), builder.build());
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            // With no invitation the user picks opponents, and onActivityResult with request 10000
            // continues the flow.
            selectOpponents();
        }
    }

    public void selectOpponents() {
        if (signedIn) {
            // Asks for 1 to 3 opponents with auto-match allowed, so a room holds 2 to 4 players
            // counting this one.
            Intent intent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(getApiClient(), 1, 3, true);
            startActivityForResult(intent, 10000);
        }
    }

    private void applyDeviceLanguage() {
        Color.changeCurrentLanguage(getApplicationContext(), Locale.getDefault().getLanguage());
    }

    private void showWaitingRoomFragment() {
        fragmentManager = getFragmentManager();
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.game_multiplayer_container, waitingRoomFragment);
        // commitAllowingStateLoss keeps the replace from throwing if it runs after the activity
        // state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void showGameFragment() {
        // Set before the transaction so a further onPeersConnected arriving during the swap is
        // already ignored.
        gameStarted = true;
        fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.game_multiplayer_container, gameFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * If there is neither a runtime invitation nor an intent extra, nothing is joined.
     */
    private void joinInvitedRoom() {
        // An invitation received at runtime wins over the launch intent's.
        if (invitationId == null && getIntent().hasExtra("invitation_id")) {
            RoomConfig.Builder builder = createRoomConfigBuilder();
            builder.setInvitationIdToAccept(getIntent().getStringExtra("invitation_id"));
            Games.RealTimeMultiplayer.join(getApiClient(), builder.build());
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (invitationId != null) {
            RoomConfig.Builder builder = createRoomConfigBuilder();
            builder.setInvitationIdToAccept(invitationId);
            Games.RealTimeMultiplayer.join(getApiClient(), builder.build());
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves only when a room is known and the client is connected; passing this makes the
        // leave result arrive in onLeftRoom.
        if (getApiClient().isConnected() && room != null) {
            Games.RealTimeMultiplayer.leave(getApiClient(), this, room.getRoomId());
        }
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        // 10000: select players, 10002: waiting room
        if (request == 10000) {
            // A canceled or failed picker leaves nothing to play, so the activity closes.
            if (response != Activity.RESULT_OK) {
                // user canceled
                finish();
                return;
            }

            // get the invitee list
            Bundle extras = data.getExtras();
            final ArrayList<String> invitees = data.getStringArrayListExtra("players");

            // get auto-match criteria
            Bundle autoMatchCriteria;
            // Example: the picker returns min 1 and max 2, giving criteria (1, 2, 0) with 0 as the
            // exclusive bitmask; a minimum of 0 means no auto-match at all.
            int minAutoMatchPlayers = data.getIntExtra("min_automatch_players", 0);
            int maxAutoMatchPlayers = data.getIntExtra("max_automatch_players", 0);
            if (minAutoMatchPlayers > 0) {
                autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
            } else {
                autoMatchCriteria = null;

            }

            // create the room
            RoomConfig.Builder roomConfigBuilder = createRoomConfigBuilder();
            roomConfigBuilder.addPlayersToInvite(invitees);
            if (autoMatchCriteria != null) {
                roomConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
            }
            RoomConfig roomConfig = roomConfigBuilder.build();
            // Creation is asynchronous; onRoomCreated receives the status and room.
            Games.RealTimeMultiplayer.create(getApiClient(), roomConfig);
            // prevent screen from sleeping during handshake
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (request == 10002 && response != Activity.RESULT_OK) {
            if (response == Activity.RESULT_CANCELED && room != null) {
                Games.RealTimeMultiplayer.leave(getApiClient(), this, room.getRoomId());
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                finish();
            }
            else if (response == GamesActivityResultCodes.RESULT_LEFT_ROOM && room != null) {
                Games.RealTimeMultiplayer.leave(getApiClient(), this, room.getRoomId());
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                finish();
            }
            else {
                // Any other non-OK code, or a cancel with no room yet, just finishes without
                // leaving the room or clearing the flag.
                finish();
            }
        }
    }

    /**
     * Shared by the create and join paths so both route messages and status updates to this
     * activity.
     */
    private RoomConfig.Builder createRoomConfigBuilder() {
        return RoomConfig.builder(this).setMessageReceivedListener(this).setRoomStatusUpdateListener(this);
    }

    @Override
    public void onRoomCreated(int statusCode, Room room) {
        // On failure the activity stays on the waiting-room fragment; only the keep-screen-on flag
        // is dropped.
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.room = room;
            // Integer.MAX_VALUE as the minimum participants to start keeps the waiting room from
            // offering an early start before everyone connects.
            startActivityForResult(Games.RealTimeMultiplayer.getWaitingRoomIntent(getApiClient(), room, Integer.MAX_VALUE), 10002);
        }
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.room = room;
            startActivityForResult(Games.RealTimeMultiplayer.getWaitingRoomIntent(getApiClient(), room, Integer.MAX_VALUE), 10002);
        }
    }

    @Override
    public void onLeftRoom(int statusCode, String roomId) {

    }

    @Override
    public void onRoomConnected(int statusCode, Room room) {
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
        try {
            byte[] messageData = realTimeMessage.getMessageData();
            // Senders encode with String.getBytes(), which on Android uses UTF-8, matching this
            // decode.
            String message = new String(messageData, "UTF-8");

            JSONObject jsonObject = new JSONObject(message);

            // Expected shape:
            // {"state":"playing","action":{"remove_time":true,"player":1},"score":{"participant_id":"p_2","score":40}}.
            if (jsonObject.has("state")) {
                if (jsonObject.getString("state").equals("playing")) {
                    //is game is running

                    //is someone mistaked
                    if (jsonObject.has("action")) {
                        JSONObject action = jsonObject.getJSONObject("action");
                        if (action.getBoolean("remove_time")) {
                            //show penalty of player
                            gameFragment.showPenalty(action.getInt("player"));
                        }
                    }

                    if (jsonObject.has("score")) {
                        JSONObject score = jsonObject.getJSONObject("score");
                        // The index comes from the room's participant-ID order, the same order
                        // getMyParticipantIndex uses; an unknown ID yields -1.
                        int participantIndex = room.getParticipantIds().indexOf(score.getString("participant_id"));
                        gameFragment.setPlayerScore(score.getInt("score"), participantIndex);
                    }
                } else if (jsonObject.getString("state").equals("finished")) {
                    //if someone is finished, store his score

                    if (jsonObject.has("score")) {
                        JSONObject score = jsonObject.getJSONObject("score");

                        Participant p = room.getParticipant(score.getString("participant_id"));
                        if (p != null) {
                            Player player = new Player();
                            player.name = p.getDisplayName();
                            player.score = score.getInt("score");
                            player.participantId = p.getParticipantId();
                            player.imageUrl = p.getHiResImageUrl();
                            // The saved record counts toward the total checked in
                            // startGameIfAllJoined.
                            player.save();
                        }
                    }
                    // Checked on every finished message, even one without a score.
                    startGameIfAllJoined();
                }
            }
        } catch (Exception e) {
            // A malformed message or missing key is printed and the message is dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onRoomConnecting(Room room) {

    }

    @Override
    public void onRoomAutoMatching(Room room) {

    }

    @Override
    public void onPeerInvitedToRoom(Room room, List<String> participantIds) {

    }

    @Override
    public void onPeerDeclined(Room room, List<String> participantIds) {
        if (!gameStarted) {
            if (isRoomAbandoned(room)) {
                Games.RealTimeMultiplayer.leave(getApiClient(), null, this.room.getRoomId());
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onPeerJoined(Room room, List<String> participantIds) {

    }

    @Override
    public void onPeerLeft(Room room, List<String> participantIds) {
        // Each leaving peer is handled separately.
        for (String participantId : participantIds) {
            // A peer who sent a finished score keeps that record, so it is counted once.
            if (Player.getPlayerFromParticipantId(participantId) != null) {
                continue;
            }
            Participant participant = room.getParticipant(participantId);

            Player player = new Player();
            player.name = participant.getDisplayName();
            // A peer who left is recorded with score 0 and hasLeft set so they still count; for
            // example 3 participants, one finished, one left and this player finished gives 3
            // records and starts the delayed step.
            player.score = 0;
            player.participantId = participant.getParticipantId();
            player.imageUrl = participant.getHiResImageUrl();
            player.hasLeft = true;
            player.save();

            startGameIfAllJoined();
        }

        if (!gameStarted) {
            if (isRoomAbandoned(room)) {
                Games.RealTimeMultiplayer.leave(getApiClient(), null, this.room.getRoomId());
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onPeersConnected(Room room, List<String> participantIds) {
        if (!gameStarted) {
            // This player counts too; with 4 participants and 2 connected, the game starts without
            // waiting for the other two.
            if (hasTwoConnectedPlayers(room)) {
                // Stores the room from this callback so helpers read its current participant list.
                this.room = room;
                showGameFragment();
            }
        }
    }

    @Override
    public void onPeersDisconnected(Room room, List<String> participantIds) {
        if (!gameStarted) {
            if (isRoomAbandoned(room)) {
                Games.RealTimeMultiplayer.leave(getApiClient(), null, this.room.getRoomId());
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public void onP2PConnected(String participantId) {

    }

    @Override
    public void onP2PDisconnected(String participantId) {

    }

    @Override
    public void onDisconnectedFromRoom(Room room) {

    }

    @Override
    public void onConnectedToRoom(Room room) {

    }

    @Override
    public void onInvitationReceived(Invitation invitation) {
        invitationId = invitation.getInvitationId();
        joinInvitedRoom();
    }

    @Override
    public void onInvitationRemoved(String invitationId) {

    }

    /**
     * Counts participants whose isConnectedToRoom is true.
     */
    private boolean hasTwoConnectedPlayers(Room room) {
        int connectedPlayers = 0;
        List<Participant> participants = room.getParticipants();

        for (Participant player : participants) {
            if (player.isConnectedToRoom()) {
                connectedPlayers++;
            }
        }

        return connectedPlayers >= 2;
    }

    // the room is never treated as abandoned
    private boolean isRoomAbandoned(Room room) {
        return false;
    }

    /**
     * Sends one reliable message per other participant, skipping this player's own ID, each with a
     * new MultiplayerMessageSentCallback.
     */
    public void sendReliableMessage(String message) {
        String myId = getMyParticipantId();
        ArrayList<Participant> participants = room.getParticipants();
        for (Participant p : participants) {
            if (!p.getParticipantId().equals(myId)) {
                Games.RealTimeMultiplayer.sendReliableMessage(getApiClient(), new MultiplayerMessageSentCallback(this), message.getBytes(), room.getRoomId(), p.getParticipantId());
            }
        }
    }

    public void sendUnreliableMessage(String message) {
        // A single call reaches all other participants, with no delivery guarantee.
        Games.RealTimeMultiplayer.sendUnreliableMessageToOthers(getApiClient(), message.getBytes(), room.getRoomId());
    }

    public int getParticipantCount() {
        return room.getParticipants().size();
    }

    /**
     * Position indexes room.getParticipants(); an index outside 0 to count-1 throws.
     */
    public String getParticipantName(int position) {
        return room.getParticipants().get(position).getDisplayName();
    }

    public String getParticipantImageUrl(int position) {
        return room.getParticipants().get(position).getHiResImageUrl();
    }

    /**
     * Maps the signed-in player's ID to this room's participant ID.
     */
    public String getMyParticipantId() {
        return room.getParticipantId(Games.Players.getCurrentPlayerId(getApiClient()));
    }

    /**
     * Gives the position in getParticipantIds, the same ordering used for incoming scores.
     */
    public int getMyParticipantIndex() {
        String participantId = room.getParticipantId(Games.Players.getCurrentPlayerId(getApiClient()));
        return room.getParticipantIds().indexOf(participantId);
    }

    public void startGameIfAllJoined() {
        //start only if all players send their scores
        if (Player.all().size() == room.getParticipants().size()) {
            startGameDelayed();
        }
    }

    private void startGameDelayed() {
        // The Handler posts to the calling thread's looper; the runnable receives this activity
        // 1500 ms later.
        new Handler().postDelayed(new MultiplayerFragmentRunnable(this), 1500);
    }

    public void unlockOnlineAchievements(boolean finished) {
        // Each of the five online achievements gains one step per finished game; nothing happens
        // when finished is false.
        if (finished) {
            Games.Achievements.increment(getApiClient(), getResources().getString(R.string.achievement_bronze_online_gamer), 1);
            Games.Achievements.increment(getApiClient(), getResources().getString(R.string.achievement_silver_online_gamer), 1);
            Games.Achievements.increment(getApiClient(), getResources().getString(R.string.achievement_gold_online_gamer), 1);
            Games.Achievements.increment(getApiClient(), getResources().getString(R.string.achievement_platinum_online_gamer), 1);
            Games.Achievements.increment(getApiClient(), getResources().getString(R.string.achievement_elite_online_gamer), 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sends a "Multiplayer Game" screen view on every resume.
        Tracker tracker = ((TrueColorApplication) getApplication()).getTracker();
        tracker.setScreenName("Multiplayer Game");
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }
}
