/*
 * Four starting colors for normal mode, at indices 0 to 3. They also fill currentColors at class
 * load and on every reset.
 */
package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class StartColors extends ArrayList<Integer> {
    StartColors() {
        add(android.graphics.Color.parseColor("#f1c40f"));
        add(android.graphics.Color.parseColor("#e74c3c"));
        add(android.graphics.Color.parseColor("#3498db"));
        add(android.graphics.Color.parseColor("#2ecc71"));
    }
}
