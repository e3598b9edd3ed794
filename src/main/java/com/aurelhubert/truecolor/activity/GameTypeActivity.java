/*
 * Presents the four game types over a transparent window, routing clicks on all of them to one
 * shared GameTypeClickListener.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.aurelhubert.truecolor.R;

public class GameTypeActivity extends Activity {

    private void setupGameTypeButtons() {
        LinearLayout classic = (LinearLayout) findViewById(R.id.game_type_classic);
        LinearLayout chrono = (LinearLayout) findViewById(R.id.game_type_chrono);
        LinearLayout findTheColor = (LinearLayout) findViewById(R.id.game_type_find_the_color);
        LinearLayout tapTheColor = (LinearLayout) findViewById(R.id.game_type_tap_the_color);

        // The single listener instance is given this activity and is set on every button.
        GameTypeClickListener onClickListener = new GameTypeClickListener(this);
        classic.setOnClickListener(onClickListener);
        chrono.setOnClickListener(onClickListener);
        findTheColor.setOnClickListener(onClickListener);
        tapTheColor.setOnClickListener(onClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent background lets the previous screen show around this layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_game_type);
        // A touch outside the window does not close the chooser.
        setFinishOnTouchOutside(false);

        // Runs after setContentView because findViewById needs the inflated layout.
        setupGameTypeButtons();
    }

}
