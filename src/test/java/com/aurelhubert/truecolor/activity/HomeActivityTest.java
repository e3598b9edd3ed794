/*
 * Checks that the manifest's launcher is HomeActivity and that its four buttons show their English
 * labels. It also checks that Play, Multiplayer and Languages each start their own screen.
 */
package com.aurelhubert.truecolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.aurelhubert.truecolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensTheHomeScreenWithItsButtons() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<android.content.pm.ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first resolved launcher must be the home screen; LaunchApp starts that same first
        // match.
        assertEquals(HomeActivity.class.getName(), launchers.get(0).activityInfo.name);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The expected labels are the default English strings of the test run.
        assertEquals("Play", ((Button) home.findViewById(R.id.home_play)).getText().toString());
        assertEquals("Multiplayer", ((Button) home.findViewById(R.id.home_multiplayer)).getText().toString());
        assertEquals("Rankings", ((Button) home.findViewById(R.id.home_rankings)).getText().toString());
        assertEquals("Languages", ((Button) home.findViewById(R.id.home_languages)).getText().toString());

        // Each click's intent is read right after the click, because getNextStartedActivity takes
        // the oldest unread intent from a queue; Rankings is not clicked here.
        home.findViewById(R.id.home_play).performClick();
        assertEquals(GameTypeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_multiplayer).performClick();
        assertEquals(GameMultiplayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.home_languages).performClick();
        assertEquals(LanguagesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
