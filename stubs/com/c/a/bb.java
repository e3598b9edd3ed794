// Stand-in for the image loader's transformation interface, which the code calls under its
// shrunk name com.c.a.bb; af hands it on to Picasso 2.5.2 as a Transformation.
package com.c.a;

import android.graphics.Bitmap;

public interface bb {

    /** Returns the transformed bitmap. */
    Bitmap a(Bitmap source);

    /** The key that tells this transformation's results apart in the cache. */
    String a();
}
