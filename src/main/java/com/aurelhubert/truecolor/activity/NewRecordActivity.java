/*
 * Shows a new best score. The "score" and "game_type" extras fill the text fields, and the close
 * button gets its own listener. A non-empty "kiip_achievement" extra is saved as a Kiip reward
 * moment.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;

import me.kiip.sdk.Kiip;

/**
 * Shows a new best score of a game.
 */
public class NewRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_record);

        ((TextView) findViewById(R.id.new_record_score)).setText(String.valueOf(getIntent().getIntExtra("score", 0)));
        int name;
        // The game comes in "game_type", not in "game" as on the other screens; unknown values
        // show Classic's name.
        switch (getIntent().getIntExtra("game_type", Game.CLASSIC)) {
            case Game.CHRONO:
                name = R.string.game_chrono;
                break;
            case Game.FIND_THE_COLOR:
                name = R.string.game_find_the_color;
                break;
            case Game.TAP_THE_COLOR:
                name = R.string.game_tap_the_color;
                break;
            default:
                name = R.string.game_classic;
        }
        ((TextView) findViewById(R.id.new_record_game)).setText(name);
        findViewById(R.id.new_record_close).setOnClickListener(new NewRecordCloseListener(this));

        String moment = getIntent().getStringExtra("kiip_achievement");
        // The null check covers a start without the extra; an empty string, which
        // checkAchievements returns when there is no reward, saves nothing either.
        if (moment != null && moment.length() > 0) {
            Kiip.getInstance().saveMoment(moment);
        }
    }
}
