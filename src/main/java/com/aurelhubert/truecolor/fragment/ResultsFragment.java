/*
 * Shows the final multiplayer standings of up to four saved players, then plays a staged reveal.
 * On view creation it loads all Player records, binds one row per player with name, score and
 * picture, checks whether the local player earned an online achievement, and schedules the reveal
 * steps on a Handler. List order is taken as rank order: rows after the first turn gold, silver or
 * bronze when their score ties a higher row, and gray when the player has left. onDestroy clears
 * the pending reveal posts.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.activity.GameMultiplayerActivity;
import com.aurelhubert.truecolor.model.Player;
import com.aurelhubert.truecolor.ui.SharedInstances;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ResultsFragment extends Fragment {

    /**
     * All saved players in the order Player.all returns them; index 0 is treated as the top row,
     * and bindPlayers, awardNewRecord and animateReveal all read this list.
     */
    private List players;
    /**
     * Created in animateReveal; holds every delayed reveal step so onDestroy can cancel them in
     * one call.
     */
    private Handler handler;

    /**
     * Each row layout is assigned only when a player exists for that row, so rows beyond
     * players.size() keep null.
     */
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    LinearLayout thirdLayout;
    LinearLayout fourthLayout;
    /**
     * Icon animated by ResultsAnimationRunnable and made visible by ResultsFadeInListener.
     */
    ImageView firstIcon;

    /**
     * Load recorded players.
     */
    private void loadPlayers() {
        players = Player.all();
    }

    /**
     * Bind players results.
     *
     * @param v the parent view.
     */
    private void bindPlayers(View v) {
        ImageView circle;
        TextView number;
        ImageView image;
        TextView name;
        TextView score;

        firstIcon = (ImageView) v.findViewById(R.id.game_results_icon);

        // An empty list finishes the activity but the method goes on; every row block below has
        // its own size check, so nothing is bound.
        if (players.size() == 0) {
            // Abnormal situation
            getActivity().finish();
        }

        if (players.size() > 0) {
            firstLayout = (LinearLayout) v.findViewById(R.id.game_results_first_layout);
            image = (ImageView) v.findViewById(R.id.game_results_first_image);
            name = (TextView) v.findViewById(R.id.game_results_first_name);
            score = (TextView) v.findViewById(R.id.game_results_first_score);
            // The first row counts as the leader, so it gets no tie or left-player styling; only
            // its text and picture are set.
            Player player = (Player) players.get(0);
            name.setText(player.getFirstName());
            score.setText(String.valueOf(player.score));
            // The first row uses placeholder_2 for loading and errors, while the other rows use
            // placeholder_1.
            Picasso.with(getActivity()).load(player.imageUrl).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_2).error(R.drawable.placeholder_2).into(image);
        }

        if (players.size() > 1) {
            secondLayout = (LinearLayout) v.findViewById(R.id.game_results_second_layout);
            circle = (ImageView) v.findViewById(R.id.game_results_second_circle);
            number = (TextView) v.findViewById(R.id.game_results_second_number);
            image = (ImageView) v.findViewById(R.id.game_results_second_image);
            name = (TextView) v.findViewById(R.id.game_results_second_name);
            score = (TextView) v.findViewById(R.id.game_results_second_score);
            Player player = (Player) players.get(1);
            // A player who left is grayed out and loses the rank circle and number, whatever the
            // score.
            if (player.hasLeft) {
                circle.setVisibility(View.INVISIBLE);
                number.setVisibility(View.INVISIBLE);
                number.setTextColor(getResources().getColor(R.color.gray));
                name.setTextColor(getResources().getColor(R.color.gray));
                score.setTextColor(getResources().getColor(R.color.gray));
            } else {
                // Tie with the leader: scores 12 and 12 both show gold and #1. A lower score keeps
                // the layout's default styling.
                if (player.score == ((Player) players.get(0)).score) {
                    circle.setImageResource(R.drawable.icon_gold);
                    number.setText("#1");
                    number.setTextColor(getResources().getColor(R.color.gold));
                    name.setTextColor(getResources().getColor(R.color.gold));
                    score.setTextColor(getResources().getColor(R.color.gold));
                }
            }
            name.setText(player.getFirstName());
            score.setText(String.valueOf(player.score));
            Picasso.with(getActivity()).load(player.imageUrl).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_1).error(R.drawable.placeholder_1).into(image);
        }
        if (players.size() > 2) {
            thirdLayout = (LinearLayout) v.findViewById(R.id.game_results_third_layout);
            circle = (ImageView) v.findViewById(R.id.game_results_third_circle);
            number = (TextView) v.findViewById(R.id.game_results_third_number);
            image = (ImageView) v.findViewById(R.id.game_results_third_image);
            name = (TextView) v.findViewById(R.id.game_results_third_name);
            score = (TextView) v.findViewById(R.id.game_results_third_score);
            Player player = (Player) players.get(2);
            if (player.hasLeft) {
                circle.setVisibility(View.INVISIBLE);
                number.setVisibility(View.INVISIBLE);
                number.setTextColor(getResources().getColor(R.color.gray));
                name.setTextColor(getResources().getColor(R.color.gray));
                score.setTextColor(getResources().getColor(R.color.gray));
            } else {
                // Rank comes from the highest row with an equal score, checking the leader for
                // gold and then the second row for silver. Scores 12, 9, 9 make the third row
                // silver #2.
                if (player.score == ((Player) players.get(0)).score) {
                    circle.setImageResource(R.drawable.icon_gold);
                    number.setText("#1");
                    number.setTextColor(getResources().getColor(R.color.gold));
                    name.setTextColor(getResources().getColor(R.color.gold));
                    score.setTextColor(getResources().getColor(R.color.gold));
                } else {
                    if (player.score == ((Player) players.get(1)).score) {
                        circle.setImageResource(R.drawable.icon_silver);
                        number.setText("#2");
                        number.setTextColor(getResources().getColor(R.color.silver));
                        name.setTextColor(getResources().getColor(R.color.silver));
                        score.setTextColor(getResources().getColor(R.color.silver));
                    }
                }
            }
            name.setText(player.getFirstName());
            score.setText(String.valueOf(player.score));
            Picasso.with(getActivity()).load(player.imageUrl).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_1).error(R.drawable.placeholder_1).into(image);
        }
        if (players.size() > 3) {
            fourthLayout = (LinearLayout) v.findViewById(R.id.game_results_fourth_layout);
            circle = (ImageView) v.findViewById(R.id.game_results_fourth_circle);
            number = (TextView) v.findViewById(R.id.game_results_fourth_number);
            image = (ImageView) v.findViewById(R.id.game_results_fourth_image);
            name = (TextView) v.findViewById(R.id.game_results_fourth_name);
            score = (TextView) v.findViewById(R.id.game_results_fourth_score);
            Player player = (Player) players.get(3);
            if (player.hasLeft) {
                circle.setVisibility(View.INVISIBLE);
                number.setVisibility(View.INVISIBLE);
                number.setTextColor(getResources().getColor(R.color.gray));
                name.setTextColor(getResources().getColor(R.color.gray));
                score.setTextColor(getResources().getColor(R.color.gray));
            } else {
                // Same cascade with a bronze step: scores 12, 9, 7, 7 give the fourth row bronze
                // #3, and 12, 12, 12, 12 give gold #1 on every row.
                if (player.score == ((Player) players.get(0)).score) {
                    circle.setImageResource(R.drawable.icon_gold);
                    number.setText("#1");
                    number.setTextColor(getResources().getColor(R.color.gold));
                    name.setTextColor(getResources().getColor(R.color.gold));
                    score.setTextColor(getResources().getColor(R.color.gold));
                } else {
                    if (player.score == ((Player) players.get(1)).score) {
                        circle.setImageResource(R.drawable.icon_silver);
                        number.setText("#2");
                        number.setTextColor(getResources().getColor(R.color.silver));
                        name.setTextColor(getResources().getColor(R.color.silver));
                        score.setTextColor(getResources().getColor(R.color.silver));
                    } else if (player.score == ((Player) players.get(2)).score) {
                        circle.setImageResource(R.drawable.icon_bronze);
                        number.setText("#3");
                        number.setTextColor(getResources().getColor(R.color.bronze));
                        name.setTextColor(getResources().getColor(R.color.bronze));
                        score.setTextColor(getResources().getColor(R.color.bronze));
                    }
                }
            }
            name.setText(player.getFirstName());
            score.setText(String.valueOf(player.score));
            Picasso.with(getActivity()).load(player.imageUrl).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_1).error(R.drawable.placeholder_1).into(image);
        }
    }

    /**
     * Check for online achievement "new record".
     */
    private void awardNewRecord() {
        // Returns early when the fragment is not attached, since the activity supplies the
        // participant id and unlocks the achievements.
        GameMultiplayerActivity activity = (GameMultiplayerActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Needs at least two players so there is a second score to beat.
        if (players.size() > 1) {
            String myParticipantId = activity.getMyParticipantId();
            int participantsLeft = 0;
            // participantsLeft ends up as the number of players whose hasLeft is false: four
            // players with one who left gives 3.
            for (Player player : (List<Player>) players) {
                participantsLeft = player.hasLeft ? participantsLeft : participantsLeft + 1;
            }
            // myP is looked up by participant id separately from the list and may be null, which
            // the check below handles.
            Player myP = Player.getPlayerFromParticipantId(myParticipantId);
            Player firstP = (Player) players.get(0);
            Player secondP = (Player) players.get(1);
            // Awards only a clear win: my score equals the top score, is above zero, beats the
            // second score, and more than one player stayed. Scores 10 and 10 award nothing; 10
            // and 8 award. The boolean passed tells whether the first row is my own participant
            // id.
            if (myP != null && myP.score == firstP.score && myP.score > 0 && participantsLeft > 1
                    && myP.score > secondP.score) {
                activity.unlockOnlineAchievements(firstP.participantId.equals(myParticipantId));
            }
        }
    }

    /**
     * Animate reveal.
     */
    private void animateReveal() {
        // A new Handler on the thread running onCreateView, the main thread, queues all reveal
        // steps.
        handler = new Handler();

        // false lets the rotate and fade animations each keep their own interpolator.
        AnimationSet animSet = new AnimationSet(false);

        Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        assert fadeInAnimation != null;
        fadeInAnimation.setAnimationListener(new ResultsFadeInListener(this));

        animSet.addAnimation(rotateAnimation);
        animSet.addAnimation(fadeInAnimation);

        // Timeline in ms: icon at 500, row one at 1000, row two at 1200, row three at 1400, row
        // four at 2600; each row step is posted only if that player exists.
        handler.postDelayed(new ResultsAnimationRunnable(this, animSet), 500);

        if (players.size() > 0) {
            handler.postDelayed(new ResultRowOneRevealTask(this), 1000);
        }
        if (players.size() > 1) {
            handler.postDelayed(new ResultRowTwoRevealTask(this), 1200);
        }
        if (players.size() > 2) {
            handler.postDelayed(new ResultRowThreeRevealTask(this), 1400);
        }
        if (players.size() > 3) {
            handler.postDelayed(new ResultRowFourRevealTask(this), 2600);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_results, container, false);

        // Order matters: players must be loaded before binding, awarding and revealing, and
        // bindPlayers assigns firstIcon and the row layouts used by the later steps.
        loadPlayers();
        bindPlayers(v);
        awardNewRecord();
        animateReveal();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The pending reveal steps would run with no activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
