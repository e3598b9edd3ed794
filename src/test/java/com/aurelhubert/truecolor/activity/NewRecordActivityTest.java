/*
 * Opens NewRecordActivity with a score, a game type and a reward moment name as extras, then
 * checks the score and game name on screen, that the moment was handed to Kiip, and that the close
 * button finishes the activity.
 */
package com.aurelhubert.truecolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.kiip.sdk.Kiip;

@RunWith(RobolectricTestRunner.class)
public class NewRecordActivityTest {

    @Test
    public void showsTheRecordHandsTheRewardOnAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRecordActivity.class)
                .putExtra("score", 42).putExtra("game_type", Game.CHRONO).putExtra("kiip_achievement", "more_100");
        NewRecordActivity activity = Robolectric.buildActivity(NewRecordActivity.class, intent).setup().get();
        assertEquals("42", ((TextView) activity.findViewById(R.id.new_record_score)).getText().toString());
        assertEquals("Chrono", ((TextView) activity.findViewById(R.id.new_record_game)).getText().toString());
        // The value of the kiip_achievement extra is passed on unchanged as the last moment Kiip
        // recorded.
        assertEquals("more_100", Kiip.getInstance().getLastMoment());

        activity.findViewById(R.id.new_record_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
