/*
 * Acts on the choice made in the rankings dialog built by HomeRankingsClickListener. It opens
 * GameTypeActivity through the parent's activity with type "local_ranking" for item 0 or
 * "online_ranking" for item 1.
 */
package com.aurelhubert.truecolor.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RankingTypeDialogListener implements DialogInterface.OnClickListener {
    final HomeRankingsClickListener parent;

    RankingTypeDialogListener(HomeRankingsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case (0): {
                Intent intent = new Intent(parent.activity, GameTypeActivity.class);
                intent.putExtra("type", "local_ranking");
                parent.activity.startActivity(intent);
            }
            break;
            case (1): {
                Intent intent = new Intent(parent.activity, GameTypeActivity.class);
                intent.putExtra("type", "online_ranking");
                // Only the online path starts for a result, with request code 10001, so the home
                // activity can react when that screen returns.
                parent.activity.startActivityForResult(intent, 10001);
            }
            break;
            default:
                break;
        }
    }
}
