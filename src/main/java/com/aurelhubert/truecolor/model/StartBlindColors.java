/*
 * Four starting colors for color-blind mode, at indices 0 to 3. resetColors and setBlindModeValue
 * copy them into currentColors.
 */
package com.aurelhubert.truecolor.model;

import java.util.ArrayList;

final class StartBlindColors extends ArrayList<Integer> {
    StartBlindColors() {
        add(android.graphics.Color.parseColor("#ffd71d"));
        add(android.graphics.Color.parseColor("#f95341"));
        add(android.graphics.Color.parseColor("#0a88dc"));
        add(android.graphics.Color.parseColor("#18df6c"));
    }
}
