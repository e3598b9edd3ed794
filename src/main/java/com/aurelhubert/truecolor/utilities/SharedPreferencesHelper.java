/*
 * Lazily opens the app's private preference file once and hands the same instance to every later
 * caller.
 */
package com.aurelhubert.truecolor.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    private static SharedPreferences sharedPreferences;

    public static SharedPreferences getInstance(Context context) {
        // Only the context from the first call is used to open the file.
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(TrueColorConstants.SP_NAME,Context.MODE_PRIVATE);
        return sharedPreferences;
    }
}
