/*
 * Robolectric tests of the tutorial screen's finish rules. The first test checks that a false
 * answer given before any true answer leaves the screen running. It then checks that true, then
 * false, stores the already-shown flag, starts GameActivity and finishes the screen. The second
 * test checks that tearing the screen down during the final wait starts nothing. Each test
 * advances the main looper's clock by fixed delays, so only tasks posted with delays no longer
 * than those waits run between the taps.
 */
package com.aurelhubert.truecolor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.activity.GameActivity;
import com.aurelhubert.truecolor.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    @Test
    public void trueThenFalseStoresTheTutorialAndStartsTheGame() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        // Runs any work the activity posted with a delay of up to 2 s after setup, before the
        // first tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        activity.findViewById(R.id.tutorial_false).performClick();
        // A false answer before any true one must not end the tutorial.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tutorial_true).performClick();
        // Lets delayed work started by the true answer run before the false answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.findViewById(R.id.tutorial_false).performClick();
        // The game start is expected within 1.5 s of the last tap; the assertions below fail if it
        // needs longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // Reads the preference file and key the activity must write; the false default makes a
        // missing write fail the test.
        assertTrue(activity.getSharedPreferences("true_color_sp", 0).getBoolean("already_show_tutorial", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingDuringTheLastSecondStartsNoGame() {
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        TutorialActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.findViewById(R.id.tutorial_true).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.findViewById(R.id.tutorial_false).performClick();

        // The activity is destroyed before the clock moves on, so any launch still pending here
        // must be dropped for the null check below to pass.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
