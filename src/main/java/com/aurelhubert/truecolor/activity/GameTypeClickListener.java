/*
 * Turns a tap on one of the game buttons into the chooser's next step. The chooser's "type" extra
 * sets the mode: local rankings, an answer to an online-rankings request, or playing. In every
 * case the chooser is finished afterwards, so back does not return to it.
 */
package com.aurelhubert.truecolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.utilities.TrueColorConstants;

/**
 * The chosen game opens its local rankings, goes back as the online rankings' choice, or starts
 * (Classic after the tutorial, the first time). The chooser then finishes.
 */
class GameTypeClickListener implements View.OnClickListener {
    final GameTypeActivity activity;

    GameTypeClickListener(GameTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Classic for the Classic button and for any id not listed.
        int game = Game.CLASSIC;
        switch (view.getId()) {
            case R.id.game_type_chrono:
                game = Game.CHRONO;
                break;
            case R.id.game_type_find_the_color:
                game = Game.FIND_THE_COLOR;
                break;
            case R.id.game_type_tap_the_color:
                game = Game.TAP_THE_COLOR;
                break;
        }

        // A missing "type" extra, or any other value, means play.
        String type = activity.getIntent().getStringExtra("type");
        if ("local_ranking".equals(type)) {
            Intent intent = new Intent(activity, RankingsActivity.class);
            intent.putExtra("game", game);
            activity.startActivity(intent);
        } else if ("online_ranking".equals(type)) {
            // This only sets the result; the caller reads "game" from it once finish below returns
            // control.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("game", game));
        } else {
            // The tutorial replaces only a Classic game, and only until ALREADY_SHOW_TUTORIAL is
            // true; a missing value counts as not shown.
            boolean tutorial = game == Game.CLASSIC && !activity.getSharedPreferences(TrueColorConstants.SP_NAME, Activity.MODE_PRIVATE)
                    .getBoolean(TrueColorConstants.ALREADY_SHOW_TUTORIAL, false);
            Intent intent = new Intent(activity, tutorial ? TutorialActivity.class : GameActivity.class);
            intent.putExtra("game", game);
            // The language is passed on only when given; without it, GameActivity resets Color to
            // the device language.
            if (activity.getIntent().hasExtra("language"))
                intent.putExtra("language", activity.getIntent().getStringExtra("language"));
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
