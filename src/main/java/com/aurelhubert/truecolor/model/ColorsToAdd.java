/*
 * Four extra normal-mode colors, as ARGB ints, which Color.addNewColor moves into currentColors
 * one at a time, front first.
 */
package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class ColorsToAdd extends ArrayList<Integer> {
    ColorsToAdd() {
        add(android.graphics.Color.parseColor("#e67e22"));
        add(android.graphics.Color.parseColor("#9b59b6"));
        add(android.graphics.Color.parseColor("#ff89e5"));
        add(android.graphics.Color.parseColor("#a67235"));
    }
}
