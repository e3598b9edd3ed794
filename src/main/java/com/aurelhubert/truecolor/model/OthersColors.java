package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class OthersColors extends ArrayList<Integer> {
    OthersColors() {
        // Reads Color.COLORS_TO_ADD during Color's static setup, so that field must be assigned
        // first.
        addAll(Color.COLORS_TO_ADD);
    }
}
