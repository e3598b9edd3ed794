/*
 * Plays each single-player mode through GameActivity by pressing or touching the answer views,
 * then checks the saved scores, the leaderboard and the new record screen. The helpers share one
 * pattern: play() builds the activity, idle() runs the countdown, field() reads the game view's
 * private answer, and timeRunsOut() ends a timed round. Scores saved during a test are read back
 * through Score.getBestScores, so each later game in the same test is judged against the scores
 * saved before it.
 */
package com.aurelhubert.truecolor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.activity.GameActivity;
import com.aurelhubert.truecolor.activity.NewRecordActivity;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Score;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * Each mode played through GameActivity. The countdowns and animations run in the main looper's
 * time; the game clocks read the wall clock, so running out of time is made by moving their start
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Reads a private field of the object's own runtime class; inherited fields are not found.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Shifts the view's private start time back by millis, then idles 100 ms so its next tick sees
     * the elapsed time and ends the round.
     */
    static void timeRunsOut(View clock, long millis) throws Exception {
        Field start = clock.getClass().getDeclaredField("startTime");
        start.setAccessible(true);
        start.setLong(clock, start.getLong(clock) - millis);
        idle(100);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static GameActivity play(int game) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("game", game);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /**
     * The game fragment sits directly in the activity's content view, and callers cast it to the
     * mode's fragment class.
     */
    static Object fragment(Activity activity) {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    static void saveScore(int game, int value) {
        Score score = new Score();
        score.game = game;
        score.value = value;
        score.languageName = "en";
        score.save();
    }

    /**
     * Checks that the top saved score equals value, then idles 4000 ms so the end-of-game sequence
     * can start NewRecordActivity carrying that score and game type.
     */
    static void assertNewRecord(Activity activity, int game, int value) {
        List<Score> scores = Score.getBestScores(game);
        assertEquals(value, scores.get(0).value);
        idle(4000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getIntExtra("score", -1));
        assertEquals(game, next.getIntExtra("game_type", -1));
    }

    static void touch(View view) {
        // Only an ACTION_DOWN is sent, at (0, 0), so Tap the Color has to react on the press
        // itself.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void classic() throws Exception {
        GameActivity activity = play(Game.CLASSIC);
        GameClassicFragment fragment = (GameClassicFragment) fragment(activity);
        idle(5100);
        assertTrue(fragment.circleGame.running);
        // The first analytics hit sent on start names the mode, here Classic.
        Map<String, String> event = ((TrueColorApplication) activity.getApplication()).getTracker().getSentHits().get(0);
        assertEquals("Classic", event.get("action"));

        boolean expected = (Boolean) field(fragment.circleGame, "expectedAnswer");
        activity.findViewById(expected ? R.id.game_true_layout : R.id.game_false_layout).performClick();
        assertEquals("1", fragment.currentScoreText.getText().toString());

        expected = (Boolean) field(fragment.circleGame, "expectedAnswer");
        // The opposite of the expected answer ends a Classic game, saving the single point scored.
        activity.findViewById(expected ? R.id.game_false_layout : R.id.game_true_layout).performClick();
        assertEquals(1, Score.getBestScores(Game.CLASSIC).size());
        // posted to the game's leaderboard, signed in
        assertEquals(Long.valueOf(1), Games.Leaderboards.getLastScore("leaderboard_classic"));
        assertNewRecord(activity, Game.CLASSIC, 1);

        // Retry hides the record's stars with the score and the options
        assertEquals(View.VISIBLE, fragment.star1.getVisibility());
        activity.findViewById(R.id.game_restart).performClick();
        idle(500);
        assertEquals(View.INVISIBLE, fragment.star1.getVisibility());
        assertEquals(View.INVISIBLE, fragment.star3.getVisibility());
    }

    @Test
    public void chrono() throws Exception {
        GameActivity activity = play(Game.CHRONO);
        GameChronoFragment fragment = (GameChronoFragment) fragment(activity);
        idle(5100);
        assertTrue(fragment.circleGame.running);

        for (boolean right : new boolean[] {true, true, false}) {
            boolean expected = (Boolean) field(fragment.circleGame, "expectedAnswer");
            // Right, right, wrong gives 1 + 1 - 1 = 1, since a Chrono miss costs a point instead
            // of ending the game.
            activity.findViewById(expected == right ? R.id.game_chrono_true_layout : R.id.game_chrono_false_layout).performClick();
        }
        // +1, +1, -1
        assertEquals("1", fragment.currentScoreText.getText().toString());

        timeRunsOut(fragment.circleGame, 30000);
        assertEquals(1, Score.getBestScores(Game.CHRONO).size());
        assertNewRecord(activity, Game.CHRONO, 1);
    }

    @Test
    public void findTheColor() throws Exception {
        GameActivity activity = play(Game.FIND_THE_COLOR);
        GameFindTheColorFragment fragment = (GameFindTheColorFragment) fragment(activity);
        idle(5100);

        // The answer views are indexed by the color's index, so views[named] is always the right
        // one.
        int[] views = {R.id.game_find_the_color_1, R.id.game_find_the_color_2, R.id.game_find_the_color_3, R.id.game_find_the_color_4};
        int named = ((com.aurelhubert.truecolor.model.Color) field(fragment.circleGame, "currentColor")).index;
        activity.findViewById(views[named]).performClick();
        assertEquals("1", fragment.currentScoreView.getText().toString());

        named = ((com.aurelhubert.truecolor.model.Color) field(fragment.circleGame, "currentColor")).index;
        // Adding 1 modulo 4 always picks another of the four views, so this press is wrong and
        // ends the game.
        activity.findViewById(views[(named + 1) % 4]).performClick();
        assertEquals(1, Score.getBestScores(Game.FIND_THE_COLOR).size());
        assertNewRecord(activity, Game.FIND_THE_COLOR, 1);
    }

    @Test
    public void tapTheColorEndsOnAWrongTapOrWhenTheBarFills() throws Exception {
        int[] views = {R.id.game_tap_the_color_1, R.id.game_tap_the_color_2, R.id.game_tap_the_color_3, R.id.game_tap_the_color_4};
        GameActivity activity = play(Game.TAP_THE_COLOR);
        GameTapTheColorFragment fragment = (GameTapTheColorFragment) fragment(activity);
        // Tap the Color has a shorter countdown, and 3600 ms covers it.
        idle(3600);
        assertTrue(fragment.chronoView.running);

        touch(activity.findViewById(views[fragment.correctColorIndex]));
        assertEquals(1, fragment.score);
        // Moving the bar's start back 2000 ms fills it, which ends the round with the score of 1.
        timeRunsOut(fragment.chronoView, 2000);
        assertEquals(1, Score.getBestScores(Game.TAP_THE_COLOR).size());
        assertNewRecord(activity, Game.TAP_THE_COLOR, 1);

        activity = play(Game.TAP_THE_COLOR);
        fragment = (GameTapTheColorFragment) fragment(activity);
        idle(3600);
        // A wrong first tap ends the game at once with 0, and that score is saved as a second row.
        touch(activity.findViewById(views[(fragment.correctColorIndex + 1) % 4]));
        assertEquals(2, Score.getBestScores(Game.TAP_THE_COLOR).size());
        assertEquals(0, fragment.score);
    }

    @Test
    public void aNewBestIsAboveZeroEqualToTheTopAndStrictlyAboveTheSecond() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] views = {R.id.game_tap_the_color_1, R.id.game_tap_the_color_2, R.id.game_tap_the_color_3, R.id.game_tap_the_color_4};

        // a tie with the best is no new best: no new record screen, the end-of-game ad instead
        saveScore(Game.TAP_THE_COLOR, 1);
        GameActivity activity = play(Game.TAP_THE_COLOR);
        GameTapTheColorFragment fragment = (GameTapTheColorFragment) fragment(activity);
        idle(3600);
        touch(activity.findViewById(views[fragment.correctColorIndex]));
        touch(activity.findViewById(views[(fragment.correctColorIndex + 1) % 4]));
        assertEquals(false, fragment.newBest);
        idle(4000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, fragment.optionsLayout.getVisibility());
        // The ad path instead counts one ad shown today in the app's preferences.
        assertEquals(1, context.getSharedPreferences("true_color_sp", 0).getInt("ads_shown_today", 0));

        // a score of 0 is no new best, even as the only score of its game
        activity = play(Game.FIND_THE_COLOR);
        GameFindTheColorFragment find = (GameFindTheColorFragment) fragment(activity);
        idle(5100);
        int named = ((com.aurelhubert.truecolor.model.Color) field(find.circleGame, "currentColor")).index;
        // Presses whichever of the first two views is not the named color, so the game ends at
        // once with 0.
        activity.findViewById(new int[] {R.id.game_find_the_color_1, R.id.game_find_the_color_2}[named == 0 ? 1 : 0]).performClick();
        assertEquals(false, find.newBest);

        // above the second best is a new best
        activity = play(Game.TAP_THE_COLOR);
        fragment = (GameTapTheColorFragment) fragment(activity);
        idle(3600);
        touch(activity.findViewById(views[fragment.correctColorIndex]));
        touch(activity.findViewById(views[fragment.correctColorIndex]));
        touch(activity.findViewById(views[(fragment.correctColorIndex + 1) % 4]));
        assertEquals(true, fragment.newBest);
    }
}
