/*
 * Covers the rankings in two ways: a RankingsActivity built from saved Score rows, and the home
 * screen's rankings button. Signed in, the button opens a dialog whose online entry leads through
 * GameTypeActivity, opened for a result, to the chosen game's leaderboard. Signed out, the same
 * button opens GameTypeActivity directly for local rankings.
 */
package com.aurelhubert.truecolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {

    /**
     * Saves one score row; the language code is what the rankings row turns into a flag.
     */
    private static void save(int game, int value, String language) {
        Score score = new Score();
        score.game = game;
        score.value = value;
        score.languageName = language;
        score.save();
    }

    /**
     * The drawable resource the row's language image was created from, so the flag can be compared
     * by resource id.
     */
    private static int flag(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.list_item_ranking_language)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theRankingsOfAGameListItsScoresBestFirst() {
        save(Game.CHRONO, 12, "fr");
        save(Game.CHRONO, 30, "de");
        save(Game.CLASSIC, 50, "en");
        // Three Chrono scores and one Classic score, so the Classic row must not appear in the
        // Chrono rankings.
        save(Game.CHRONO, 21, "xx");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankingsActivity.class).putExtra("game", Game.CHRONO);
        RankingsActivity activity = Robolectric.buildActivity(RankingsActivity.class, intent).setup().get();
        // The best Chrono score, 30, fills the header rather than the list.
        assertEquals("30", ((TextView) activity.findViewById(R.id.rankings_best_score)).getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.rankings_list);
        // The list holds the other 2 Chrono scores, 21 and 12, so adapter position 0 is rank #2.
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(0, null, list);
        assertEquals("#2", ((TextView) second.findViewById(R.id.list_item_ranking_number)).getText().toString());
        assertEquals("21", ((TextView) second.findViewById(R.id.list_item_ranking_value)).getText().toString());
        View third = list.getAdapter().getView(1, null, list);
        assertEquals("#3", ((TextView) third.findViewById(R.id.list_item_ranking_number)).getText().toString());
        assertEquals("12", ((TextView) third.findViewById(R.id.list_item_ranking_value)).getText().toString());
        // each with the flag of its language, a plain flag for one without
        assertEquals(R.drawable.ic_flag, flag(second));
        assertEquals(R.drawable.flag_fr, flag(third));

        // a game with no scores shows no score on #1
        intent.putExtra("game", Game.TAP_THE_COLOR);
        activity = Robolectric.buildActivity(RankingsActivity.class, intent).setup().get();
        assertEquals("", ((TextView) activity.findViewById(R.id.rankings_best_score)).getText().toString());
    }

    @Test
    public void onlineRankingsOpenTheLeaderboardOfTheChosenGame() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_rankings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Online rankings", dialog.getListView().getAdapter().getItem(1).toString());
        // Signed in, the rankings button offers a dialog, and item 1 is the online entry.
        shadowOf(dialog).clickOnItem(1);

        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(GameTypeActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals("online_ranking", chooser.intent.getStringExtra("type"));
        // The game chooser is opened for a result under this request code, with its type set to
        // online rankings.
        assertEquals(10001, chooser.requestCode);

        // The chosen game comes back in the "game" extra and selects the leaderboard whose id
        // string belongs to that game.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("game", Game.TAP_THE_COLOR));
        Intent leaderboard = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", leaderboard.getAction());
        assertEquals(home.getString(R.string.leaderboard_tap_the_color), leaderboard.getStringExtra("leaderboard_id"));
    }

    @Test
    public void signedOutTheLocalRankingsOpenWithoutADialog() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Disconnecting the client makes the home screen treat the user as signed out.
        home.getApiClient().disconnect();
        home.findViewById(R.id.home_rankings).performClick();
        assertNull(ShadowAlertDialog.getLatestDialog());
        // Signed out, the chooser is started with no dialog and not for a result, with its type
        // set to local rankings.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(GameTypeActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("local_ranking", chooser.getStringExtra("type"));
    }
}
