/*
 * Color-blind counterparts of Drawables, which Color.getFourColors uses when blind mode is on.
 * Entry i again belongs to currentColors index i: the start colors use entries 0 to 3 and the
 * added colors use entries 4 to 7.
 */
package com.aurelhubert.truecolor.model;

import com.aurelhubert.truecolor.R;

import java.util.ArrayList;

final class DrawablesBlindMode extends ArrayList<Integer> {
    DrawablesBlindMode() {
        add(R.drawable.tap_circle_color_1_states_blind_mode);
        add(R.drawable.tap_circle_color_2_states_blind_mode);
        add(R.drawable.tap_circle_color_3_states_blind_mode);
        add(R.drawable.tap_circle_color_4_states_blind_mode);
        add(R.drawable.tap_circle_color_5_states_blind_mode);
        add(R.drawable.tap_circle_color_6_states_blind_mode);
        add(R.drawable.tap_circle_color_7_states_blind_mode);
        add(R.drawable.tap_circle_color_8_states_blind_mode);
    }
}
