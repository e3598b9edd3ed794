/*
 * Four extra color-blind-mode colors, as ARGB ints, which Color.addNewColor moves into
 * currentColors one at a time, front first.
 */
package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class BlindColorsToAdd extends ArrayList<Integer> {
    BlindColorsToAdd() {
        add(android.graphics.Color.parseColor("#04e5e3"));
        add(android.graphics.Color.parseColor("#cfb891"));
        add(android.graphics.Color.parseColor("#8b0eaa"));
        add(android.graphics.Color.parseColor("#7d4f1b"));
    }
}
