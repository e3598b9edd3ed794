/*
 * Handles a tap on the home screen's rankings control: when the activity's game helper reports a
 * connection it shows a two-item dialog to pick local best scores or online rankings, otherwise it
 * opens GameTypeActivity straight into the local ranking.
 */
package com.aurelhubert.truecolor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.aurelhubert.truecolor.R;

class HomeRankingsClickListener implements View.OnClickListener
{
    final HomeActivity activity;

    HomeRankingsClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
	public void onClick(View view)
	{
        if (activity.getGameHelper().isConnected()) {
            CharSequence[] items = new CharSequence[2];
            items[0] = activity.getString(R.string.my_best_scores);
            items[1] = activity.getString(R.string.online_rankings);

            AlertDialog.Builder selectConfirmationDialog = new AlertDialog.Builder(activity);
            // Item order matters, because RankingTypeDialogListener maps index 0 to the local
            // ranking and index 1 to the online one.
            selectConfirmationDialog.setTitle(R.string.rankings).setItems(items, new RankingTypeDialogListener(this));
            selectConfirmationDialog.show();
        } else {
            Intent intent = new Intent(activity, GameTypeActivity.class);
            intent.putExtra("type", "local_ranking");
            activity.startActivity(intent);
        }
	}
}
