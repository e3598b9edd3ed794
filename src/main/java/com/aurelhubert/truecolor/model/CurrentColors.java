/*
 * Starts the play set as a copy of START_COLORS, which Color initializes earlier.
 */
package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class CurrentColors extends ArrayList<Integer> {
    CurrentColors() {
        addAll(Color.START_COLORS);
    }
}
