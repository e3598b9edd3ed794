/*
 * Robolectric tests of the chooser's three modes through real button clicks. Local rankings start
 * RankingsActivity, and online rankings set a result. Play starts GameActivity, or
 * TutorialActivity for a first Classic game. Each test checks the game int carried in the "game"
 * extra.
 */
package com.aurelhubert.truecolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTypeClickListenerTest {

    /**
     * Builds a fully set-up chooser with the given intent, so its buttons and listener are live.
     */
    private GameTypeActivity chooser(Intent intent) {
        return Robolectric.buildActivity(GameTypeActivity.class, intent).setup().get();
    }

    private Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), GameTypeActivity.class);
    }

    @Test
    public void localRankingOpensTheRankingsOfTheChosenGame() {
        GameTypeActivity activity = chooser(intent().putExtra("type", "local_ranking"));
        activity.findViewById(R.id.game_type_find_the_color).performClick();
        // getNextStartedActivity returns the intent that the click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Game.FIND_THE_COLOR, next.getIntExtra("game", 0));
        // The chooser must finish in every mode, so each test checks it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlineRankingGivesTheChosenGameBack() {
        GameTypeActivity activity = chooser(intent().putExtra("type", "online_ranking"));
        activity.findViewById(R.id.game_type_chrono).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Game.CHRONO, shadowOf(activity).getResultIntent().getIntExtra("game", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playingStartsTheGameWithItsLanguageAndClassicFirstShowsTheTutorial() {
        // Tap the Color is not Classic, so it starts the game directly even without the tutorial
        // flag, and the "fr" language extra must be passed on.
        GameTypeActivity activity = chooser(intent().putExtra("language", "fr"));
        activity.findViewById(R.id.game_type_tap_the_color).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Game.TAP_THE_COLOR, next.getIntExtra("game", 0));
        assertEquals("fr", next.getStringExtra("language"));

        // A fresh chooser in the same test still has no tutorial flag, so Classic opens the
        // tutorial.
        activity = chooser(intent());
        activity.findViewById(R.id.game_type_classic).performClick();
        assertEquals(TutorialActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // These literals must equal SP_NAME and ALREADY_SHOW_TUTORIAL. commit writes
        // synchronously, so the next chooser reads true and Classic starts the game.
        activity.getSharedPreferences("true_color_sp", 0).edit().putBoolean("already_show_tutorial", true).commit();
        activity = chooser(intent());
        activity.findViewById(R.id.game_type_classic).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Game.CLASSIC, next.getIntExtra("game", 0));
    }
}
