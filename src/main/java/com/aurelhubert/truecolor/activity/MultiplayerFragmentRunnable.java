package com.aurelhubert.truecolor.activity;

import com.aurelhubert.truecolor.R;

/**
 * Shows the results once every participant has a score.
 */
class MultiplayerFragmentRunnable implements Runnable {
    final GameMultiplayerActivity activity;

    MultiplayerFragmentRunnable(GameMultiplayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fragmentTransaction = activity.getFragmentManager().beginTransaction();
        activity.fragmentTransaction.replace(R.id.game_multiplayer_container, activity.resultsFragment);
        // Allowing state loss, as the activity's other transactions do.
        activity.fragmentTransaction.commitAllowingStateLoss();
    }
}
