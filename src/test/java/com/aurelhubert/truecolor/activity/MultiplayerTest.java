/*
 * Drives GameMultiplayerActivity under Robolectric, with the test acting as the opponent: it feeds
 * JSON real-time messages in through receive() and reads the activity's replies back through
 * lastSent(). The helpers build on each other: room() signs in, answers the player picker and
 * checks the room size, and game() then connects the one peer and waits out the countdown. Each
 * test then pushes messages and advances the main looper with idle(). The static controller always
 * holds the activity most recently built by room(), so a test can drive that activity's lifecycle
 * afterwards.
 */
package com.aurelhubert.truecolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.fragment.MultiplayerGameFragment;
import com.aurelhubert.truecolor.fragment.ResultsFragment;
import com.aurelhubert.truecolor.fragment.WaitingRoomFragment;
import com.aurelhubert.truecolor.model.Player;
import com.aurelhubert.truecolor.ui.ChronoCircleGame;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A real-time game with the Play Games stand-ins, the test answering as the game server would.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

    /**
     * Participant id under which the activity reports the local player; the sent moves are checked
     * against it, and results() saves the local Player under it.
     */
    private static final String ME = "p_local_player";

    /**
     * Set by each call of room() and replaced by the next one, so in
     * fourPlayerResultsRankEachRowAndRewardTheWinner it controls only the second four-player
     * activity.
     */
    private static ActivityController<GameMultiplayerActivity> controller;

    /**
     * Only the main looper's clock moves, so this runs posted delays such as the countdown and the
     * result reveals; anything that reads the wall clock has to be moved by hand instead.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The fragment currently placed in the multiplayer container, used to tell whether the waiting
     * room, the game or the results screen is showing.
     */
    private static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.game_multiplayer_container);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Delivers json as though the peer with this participant id had sent it; the bytes use the
     * platform charset, which matches the UTF-8 decoding in lastSent() for these ASCII payloads.
     */
    private static void receive(GameMultiplayerActivity activity, String sender, String json) {
        activity.onRealTimeMessageReceived(new RealTimeMessage(sender, json.getBytes()));
    }

    /**
     * Parses the bytes the activity last handed to the real-time send; the JSONObject constructor
     * throws if nothing valid was sent.
     */
    private static JSONObject lastSent() throws Exception {
        return new JSONObject(new String(Games.RealTimeMultiplayer.getLastSentMessage(), "UTF-8"));
    }

    /**
     * Signs in, picks the opponents and creates their room. The picker stops the activity, which
     * comes back as on a device: restart, start, result, resume.
     */
    private static GameMultiplayerActivity room(String... opponents) {
        controller = Robolectric.buildActivity(GameMultiplayerActivity.class).setup();
        GameMultiplayerActivity activity = controller.get();
        // The 100 ms let the posted sign-in work show the waiting room and launch the player
        // picker that the next lines check.
        idle(100);
        assertTrue(shown(activity) instanceof WaitingRoomFragment);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10000, picker.requestCode);

        // The activity is stopped and restarted before the result is delivered, so the room is
        // created from onActivityResult in the order a device would use after the picker closes.
        controller.pause().stop().restart();
        // The names picked under "players" are the opponents; the later tests address them by
        // participant ids such as "p_bob".
        Intent picked = new Intent().putStringArrayListExtra("players", new ArrayList<String>(Arrays.asList(opponents)));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        controller.resume();
        assertEquals(10002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // the opponents are asked for once
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The count includes the local player, so one opponent gives 2 and three give 4.
        assertEquals(opponents.length + 1, activity.getParticipantCount());
        return activity;
    }

    /** A two-player room whose peer connects: the game starts after its countdown. */
    private static GameMultiplayerActivity game() {
        GameMultiplayerActivity activity = room("bob");
        // The participant is flagged as connected before the callback, so the room the activity
        // inspects agrees with the peers it is told about.
        activity.room.getParticipant("p_bob").setConnectedToRoom(true);
        activity.onPeersConnected(activity.room, Arrays.asList("p_bob"));
        // 5100 ms covers the countdown with 100 ms to spare before the game fragment is expected.
        idle(5100);
        assertTrue(shown(activity) instanceof MultiplayerGameFragment);
        return activity;
    }

    private static ChronoCircleGame circle(Activity activity) {
        return (ChronoCircleGame) activity.findViewById(R.id.game_circle_game);
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so the named private field must be
     * declared there and not in a superclass.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void aTwoPlayerGameFromTheRoomToTheResults() throws Exception {
        GameMultiplayerActivity activity = game();
        ChronoCircleGame circle = circle(activity);
        assertTrue(circle.running);

        // Reading the private expected answer lets the test press the right button and score a hit
        // for certain.
        boolean expected = (Boolean) field(circle, "expectedAnswer");
        activity.findViewById(expected ? R.id.game_true_layout : R.id.game_false_layout).performClick();
        JSONObject move = lastSent();
        assertEquals("playing", move.getString("state"));
        assertEquals(1, move.getJSONObject("score").getInt("score"));
        assertEquals(ME, move.getJSONObject("score").getString("participant_id"));
        // The local player's score is shown in the player 1 slot, and the peer's score in the
        // player 2 slot.
        assertEquals("1", text(activity, R.id.game_player_1_score));

        // With remove_time false, the peer's score updates and no malus animation starts on the
        // local player's view.
        receive(activity, "p_bob", "{\"state\":\"playing\",\"score\":{\"participant_id\":\"p_bob\",\"score\":3},"
                + "\"action\":{\"remove_time\":false,\"player\":1}}");
        assertEquals("3", text(activity, R.id.game_player_2_score));
        assertNull(activity.findViewById(R.id.game_player_1_malus).getAnimation());
        receive(activity, "p_bob", "{\"state\":\"playing\",\"score\":{\"participant_id\":\"p_bob\",\"score\":4},"
                + "\"action\":{\"remove_time\":true,\"player\":1}}");
        // With remove_time true and player 1, the malus animation is started on player 1's view,
        // while the score from the same message is still applied.
        assertNotNull(activity.findViewById(R.id.game_player_1_malus).getAnimation());
        assertEquals("4", text(activity, R.id.game_player_2_score));

        // the 30 s run out
        Field start = ChronoCircleGame.class.getDeclaredField("startTime");
        start.setAccessible(true);
        // Moving the start back 30000 ms makes the next tick see the round as over; the idle of
        // 100 ms runs that tick.
        start.setLong(circle, start.getLong(circle) - 30000);
        idle(100);
        assertEquals("finished", lastSent().getString("state"));
        // One Player is stored, holding the local final score, while the peer's finish is still
        // awaited.
        assertEquals(1, Player.all().size());

        receive(activity, "p_bob", "{\"state\":\"finished\",\"score\":{\"participant_id\":\"p_bob\",\"score\":4},"
                + "\"action\":{\"remove_time\":false,\"player\":1}}");
        // After both finishes, 1600 ms of looper time bring up the results, ranked by score: bob
        // with 4 above the local player, shown as "You", with 1.
        idle(1600);
        assertTrue(shown(activity) instanceof ResultsFragment);
        assertEquals("bob", text(activity, R.id.game_results_first_name));
        assertEquals("4", text(activity, R.id.game_results_first_score));
        assertEquals("You", text(activity, R.id.game_results_second_name));
        assertEquals("1", text(activity, R.id.game_results_second_score));
    }

    /**
     * Builds a four-player room and replaces all Player rows with four finished scores, in the
     * order local, bob, cid, dan; names and scores must each hold 4 entries. Since every score is
     * already present, startGameIfAllJoined leads straight to the results after 1600 ms.
     */
    private static GameMultiplayerActivity results(String[] names, int[] scores) {
        GameMultiplayerActivity activity = room("bob", "cid", "dan");
        Player.clear();
        String[] ids = {ME, "p_bob", "p_cid", "p_dan"};
        for (int i = 0; i < 4; i++) {
            Player player = new Player();
            player.name = names[i];
            player.participantId = ids[i];
            player.score = scores[i];
            player.save();
        }
        activity.startGameIfAllJoined();
        idle(1600);
        assertTrue(shown(activity) instanceof ResultsFragment);
        return activity;
    }

    @Test
    public void fourPlayerResultsRankEachRowAndRewardTheWinner() {
        // Scores 10, 10, 6, 3: the second row shares #1 and is gold, and the next rank skips to #3
        // for Cid, then #4 for Dan.
        GameMultiplayerActivity activity = results(new String[] {"Me Too", "Bob", "Cid", "Dan"}, new int[] {10, 10, 6, 3});
        assertEquals("#1", text(activity, R.id.game_results_second_number));
        assertEquals(activity.getResources().getColor(R.color.gold), ((TextView) activity.findViewById(R.id.game_results_second_name)).getCurrentTextColor());
        assertEquals("Cid", text(activity, R.id.game_results_third_name));
        assertEquals("6", text(activity, R.id.game_results_third_score));
        assertEquals("#3", text(activity, R.id.game_results_third_number));
        assertEquals("Dan", text(activity, R.id.game_results_fourth_name));
        assertEquals("3", text(activity, R.id.game_results_fourth_score));
        assertEquals("#4", text(activity, R.id.game_results_fourth_number));
        // a shared first place is no win
        assertEquals(0, Games.Achievements.getSteps(activity.getString(R.string.achievement_bronze_online_gamer)));

        // Scores 9, 7, 7, 2: the local player wins alone, and Cid ties Bob at 7, so the third row
        // reads #2 in silver. A sole first place adds one step to each of the two achievements.
        activity = results(new String[] {"Me", "Bob", "Cid", "Dan"}, new int[] {9, 7, 7, 2});
        assertEquals("Me", text(activity, R.id.game_results_first_name));
        assertEquals("#2", text(activity, R.id.game_results_third_number));
        assertEquals(activity.getResources().getColor(R.color.silver), ((TextView) activity.findViewById(R.id.game_results_third_score)).getCurrentTextColor());
        assertEquals("Dan", text(activity, R.id.game_results_fourth_name));
        assertEquals(1, Games.Achievements.getSteps(activity.getString(R.string.achievement_bronze_online_gamer)));
        assertEquals(1, Games.Achievements.getSteps(activity.getString(R.string.achievement_elite_online_gamer)));

        // leaving before the last rows are revealed
        activity.onBackPressed();
        // Destroying the activity leaves reveal callbacks pending; the 3000 ms idle runs them, and
        // the test passes only if none of them throws.
        controller.pause().stop().destroy();
        idle(3000);
    }

    @Test
    public void aPeerWhoFinishedAndThenLeftIsCountedOnce() {
        GameMultiplayerActivity activity = game();
        // This finished message has no action key and is still accepted, whereas an action without
        // its player drops the whole message, as the next test shows.
        receive(activity, "p_bob", "{\"state\":\"finished\",\"score\":{\"participant_id\":\"p_bob\",\"score\":4}}");
        activity.onPeerLeft(activity.room, Arrays.asList("p_bob"));
        idle(1600);
        // The peer's later leave adds no second entry, and its stored score of 4 stays as it was.
        assertEquals(1, Player.all().size());
        assertEquals(4, Player.getPlayerFromParticipantId("p_bob").score);
        // the local score is still awaited
        assertTrue(shown(activity) instanceof MultiplayerGameFragment);
    }

    @Test
    public void unknownStatesAreIgnoredAndAMoveMissingAKeyIsDroppedWhole() throws Exception {
        GameMultiplayerActivity activity = game();
        // An unknown state such as "paused" is ignored, so the peer's score stays at "0".
        receive(activity, "p_bob", "{\"state\":\"paused\",\"score\":{\"participant_id\":\"p_bob\",\"score\":5}}");
        assertEquals("0", text(activity, R.id.game_player_2_score));

        // remove_time without the player who removed it: the score that follows is dropped too
        receive(activity, "p_bob", "{\"state\":\"playing\",\"score\":{\"participant_id\":\"p_bob\",\"score\":5},"
                + "\"action\":{\"remove_time\":true}}");
        assertEquals("0", text(activity, R.id.game_player_2_score));
        assertNull(activity.findViewById(R.id.game_player_1_malus).getAnimation());

        // A finished message whose score lacks the "score" key stores no Player.
        receive(activity, "p_bob", "{\"state\":\"finished\",\"score\":{\"participant_id\":\"p_bob\"}}");
        assertEquals(0, Player.all().size());
    }

    @Test
    public void anInvitationJoinsItsRoomAndLeavesItWhenTheWaitingRoomIsCancelled() {
        // Built without room(), so controller keeps whatever it held; the next call discards the
        // picker that setup started.
        GameMultiplayerActivity activity = Robolectric.buildActivity(GameMultiplayerActivity.class).setup().get();
        shadowOf(activity).getNextStartedActivityForResult();
        // The listener the activity registered is fired directly, and the activity answers by
        // opening the waiting room for the invited room id.
        Games.Invitations.getInvitationListener().onInvitationReceived(new Invitation("invitation_1"));
        Intent waitingRoom = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.games.SHOW_REALTIME_WAITING_ROOM", waitingRoom.getAction());
        assertEquals("invitation_1", waitingRoom.getStringExtra("room_id"));

        // a peer leaves before any has connected
        ArrayList<Participant> participants = new ArrayList<>(activity.room.getParticipants());
        participants.add(new Participant("p_bob", "bob", "bob", null));
        activity.onPeerLeft(new Room("invitation_1", participants), Arrays.asList("p_bob"));
        // Leaving before any peer connected still creates a Player for the peer, with hasLeft set.
        assertTrue(Player.getPlayerFromParticipantId("p_bob").hasLeft);

        shadowOf(activity).receiveResult(waitingRoom, Activity.RESULT_CANCELED, null);
        // Cancelling the waiting room makes the activity leave the joined room and finish.
        assertEquals("invitation_1", Games.RealTimeMultiplayer.getLastLeftRoomId());
        assertTrue(activity.isFinishing());
    }
}
