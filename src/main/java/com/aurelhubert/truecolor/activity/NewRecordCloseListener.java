/*
 * Closes the new-record screen by finishing its activity, with no other effect.
 */
package com.aurelhubert.truecolor.activity;

import android.view.View;

class NewRecordCloseListener implements View.OnClickListener {
    final NewRecordActivity activity;

    NewRecordCloseListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
