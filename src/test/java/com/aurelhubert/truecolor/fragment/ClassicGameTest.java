package com.aurelhubert.truecolor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.activity.GameActivity;
import com.aurelhubert.truecolor.activity.NewRecordActivity;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.aurelhubert.truecolor")
public class ClassicGameTest {

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void rightAnswerScoresAndWrongAnswerEndsOnANewRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("game", Game.CLASSIC);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        GameClassicFragment fragment = (GameClassicFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(fragment.circleGame.running);

        boolean expected = (Boolean) field(fragment.circleGame, "expectedAnswer");
        activity.findViewById(expected ? R.id.game_true_layout : R.id.game_false_layout).performClick();
        assertEquals("1", fragment.currentScoreText.getText().toString());

        expected = (Boolean) field(fragment.circleGame, "expectedAnswer");
        activity.findViewById(expected ? R.id.game_false_layout : R.id.game_true_layout).performClick();
        List<Score> scores = Score.getBestScores(Game.CLASSIC);
        assertEquals(1, scores.size());
        assertEquals(1, scores.get(0).value);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("score", 0));
    }
}
