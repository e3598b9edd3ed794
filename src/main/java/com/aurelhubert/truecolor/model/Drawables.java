/*
 * Eight tap-circle drawable ids for normal mode. Color.getFourColors takes entry i for the color
 * at currentColors index i, so the four start colors use entries 0 to 3 and the four added colors
 * use entries 4 to 7.
 */
package com.aurelhubert.truecolor.model;

import com.aurelhubert.truecolor.R;

import java.util.ArrayList;

final class Drawables extends ArrayList<Integer> {
    Drawables() {
        add(R.drawable.tap_circle_color_1_states);
        add(R.drawable.tap_circle_color_2_states);
        add(R.drawable.tap_circle_color_3_states);
        add(R.drawable.tap_circle_color_4_states);
        add(R.drawable.tap_circle_color_5_states);
        add(R.drawable.tap_circle_color_6_states);
        add(R.drawable.tap_circle_color_7_states);
        add(R.drawable.tap_circle_color_8_states);
    }
}
