package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.os.Bundle;

import com.aurelhubert.truecolor.fragment.TutorialFragment;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;

/**
 * Hosts the tutorial, shown before the first Classic game.
 */
public class TutorialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tutorial's circle names its colours as a game does
        Color.resetLanguage(this);
        Color.setBlindModeValue(getSharedPreferences(TrueColorConstants.SP_NAME, MODE_PRIVATE)
                .getBoolean(TrueColorConstants.COLOR_BLIND_MODE, false));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new TutorialFragment()).commit();
        }
    }
}
