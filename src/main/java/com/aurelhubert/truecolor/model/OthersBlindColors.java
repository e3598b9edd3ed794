package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class OthersBlindColors extends ArrayList<Integer> {
    OthersBlindColors() {
        // Reads Color.BLIND_COLORS_TO_ADD during Color's static setup, so that field must be
        // assigned first.
        addAll(Color.BLIND_COLORS_TO_ADD);
    }
}
