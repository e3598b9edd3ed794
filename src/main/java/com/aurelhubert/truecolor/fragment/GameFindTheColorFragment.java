/*
 * Runs the find-the-true-color game screen: it binds eight tappable color circles and a CircleGame
 * view, loads the saved best score, and wires click, result and animation listeners that reach
 * back into this fragment's package-private fields. Once the view exists, start shows the help
 * text and queues a one-second-step countdown on the shared handler. playEndAnimation fades the
 * board out and prepares the star and score animations for the result screen, while hideOptions
 * fades the end-of-game options away for a restart. The resumed flag follows onPause and onResume.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.activity.GameActivity;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.ui.CircleGame;
import com.aurelhubert.truecolor.ui.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class GameFindTheColorFragment extends Fragment {


    CircleGame circleGame;

    FontTextView countdownView;
    FontTextView helpView;
    FontTextView scoreView;
    FontTextView currentScoreView;
    FontTextView bestScoreView;
    LinearLayout answersLayout;
    LinearLayout optionsLayout;
    Vibrator vibrator;
    GameActivity activity;
    Animation fadeOutAnimation;
    AlphaAnimation alphaInAnimation;
    Animation star1Animation;
    Animation star2Animation;
    Animation star3Animation;
    Animation countdownAnimation;

    /**
     * Created with the looper of the thread that builds the fragment; start queues its countdown
     * steps on it.
     */
    Handler handler = new Handler();
    /**
     * Saved scores for this game; index 0 is read as the best, and bestScore caches its value or 0
     * when the list is empty.
     */
    List<Score> bestScores = new ArrayList<Score>();

    int score = 0;
    int bestScore = 0;

    /**
     * True between onResume and onPause; starts true.
     */
    boolean resumed = true;
    boolean newBest = false;
    /**
     * optionsEnabled and active must both be true for hideOptions to do anything; active starts
     * true in this fragment.
     */
    boolean optionsEnabled = true;

    /**
     * Passed with newBest to GameActivity.maybeShowAd by reportResult.
     */
    String shareText = "";

    boolean active = true;

    private ImageView colorView1;
    private ImageView colorView2;
    private ImageView colorView3;
    private ImageView colorView4;
    private ImageView colorView5;
    private ImageView colorView6;
    private ImageView colorView7;
    private ImageView colorView8;

    ImageView star1;
    ImageView star2;
    ImageView star3;

    private AlphaAnimation alphaOutAnimation;

    private Animation fadeInAnimation;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity = (GameActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_game_find_the_color, viewGroup, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        circleGame = (CircleGame) v.findViewById(R.id.game_find_the_color_circle_game);
        circleGame.setGameMode(2);
        colorView1 = (ImageView) v.findViewById(R.id.game_find_the_color_1);
        colorView2 = (ImageView) v.findViewById(R.id.game_find_the_color_2);
        colorView3 = (ImageView) v.findViewById(R.id.game_find_the_color_3);
        colorView4 = (ImageView) v.findViewById(R.id.game_find_the_color_4);
        colorView5 = (ImageView) v.findViewById(R.id.game_find_the_color_5);
        colorView6 = (ImageView) v.findViewById(R.id.game_find_the_color_6);
        colorView7 = (ImageView) v.findViewById(R.id.game_find_the_color_7);
        colorView8 = (ImageView) v.findViewById(R.id.game_find_the_color_8);
        countdownView = (FontTextView) v.findViewById(R.id.game_find_the_color_countdown);
        helpView = (FontTextView) v.findViewById(R.id.game_find_the_color_help);
        currentScoreView = (FontTextView) v.findViewById(R.id.game_find_the_color_current_score);
        bestScoreView = (FontTextView) v.findViewById(R.id.game_find_the_color_best_score);
        answersLayout = (LinearLayout) v.findViewById(R.id.game_find_the_color_answers_layout);
        optionsLayout = (LinearLayout) v.findViewById(R.id.game_find_the_color_options);
        scoreView = (FontTextView) v.findViewById(R.id.game_find_the_color_score);
        star1 = (ImageView) v.findViewById(R.id.game_find_the_color_star_1);
        star2 = (ImageView) v.findViewById(R.id.game_find_the_color_star_2);
        star3 = (ImageView) v.findViewById(R.id.game_find_the_color_star_3);
        ImageView backButton = (ImageView) v.findViewById(R.id.game_find_the_color_back);
        ImageView restartButton = (ImageView) v.findViewById(R.id.game_find_the_color_restart);
        ImageView shareButton = (ImageView) v.findViewById(R.id.game_find_the_color_share);

        // In blind mode each circle swaps to its blind-mode state drawable; otherwise the layout's
        // images stay.
        if (Color.getBlindModeValue()) {
            colorView1.setImageResource(R.drawable.tap_circle_color_1_states_blind_mode);
            colorView2.setImageResource(R.drawable.tap_circle_color_2_states_blind_mode);
            colorView3.setImageResource(R.drawable.tap_circle_color_3_states_blind_mode);
            colorView4.setImageResource(R.drawable.tap_circle_color_4_states_blind_mode);
            colorView5.setImageResource(R.drawable.tap_circle_color_5_states_blind_mode);
            colorView6.setImageResource(R.drawable.tap_circle_color_6_states_blind_mode);
            colorView7.setImageResource(R.drawable.tap_circle_color_7_states_blind_mode);
            colorView8.setImageResource(R.drawable.tap_circle_color_8_states_blind_mode);
        }

        // A single listener instance serves all eight circles.
        FindColorClickListener findColorClickListener = new FindColorClickListener(this);

        colorView1.setOnClickListener(findColorClickListener);
        colorView2.setOnClickListener(findColorClickListener);
        colorView3.setOnClickListener(findColorClickListener);
        colorView4.setOnClickListener(findColorClickListener);
        colorView5.setOnClickListener(findColorClickListener);
        colorView6.setOnClickListener(findColorClickListener);
        colorView7.setOnClickListener(findColorClickListener);
        colorView8.setOnClickListener(findColorClickListener);

        // Cleared before loading so recreating the view does not append a second copy of the
        // scores.
        bestScores.clear();
        bestScores.addAll(Score.getBestScores(Game.FIND_THE_COLOR));
        // With no saved scores the best shown is 0.
        bestScore = bestScores.size() > 0 ? bestScores.get(0).value : 0;
        bestScoreView.setText(String.valueOf(bestScore));
        // Round results from the circle game go to FindColorScoreCallback, which is given this
        // fragment.
        circleGame.setResultListener(new FindColorScoreCallback(this));

        backButton.setOnClickListener(new FindColorCloseListener(this));
        restartButton.setOnClickListener(new FindColorRetryListener(this));
        shareButton.setOnClickListener(new FindColorShareListener(this));

        // Kept in a field so the listeners can buzz on results.
        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);

        // Loaded once per view and reused by the countdown and help steps.
        countdownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_countdown);

        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
    }

    final void playEndAnimation() {
        // Clears the live score label; the final score is written to scoreView at the end of this
        // method.
        currentScoreView.setText("");

        // Fresh animations each game, so listeners from an earlier game are not carried over.
        alphaInAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaInAnimation.setDuration(600L);
        alphaInAnimation.setInterpolator(new DecelerateInterpolator());

        alphaOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaOutAnimation.setDuration(500L);
        alphaOutAnimation.setInterpolator(new DecelerateInterpolator());
        alphaOutAnimation.setAnimationListener(new FindColorFlagAnimationListener(this));

        star1Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_1);
        star2Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_2);
        star3Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_3);

        // The star sequence reports its end through the first star's animation only.
        star1Animation.setAnimationListener(new FindColorRevealAnimationListener(this));
        alphaOutAnimation.setAnimationListener(new FindColorResultAnimationListener(this));

        // Fading answersLayout and circleGame starts the result chain through the listener set
        // just above.
        answersLayout.startAnimation(alphaOutAnimation);
        circleGame.startAnimation(alphaOutAnimation);
        scoreView.setText(String.valueOf(score));
    }

    /**
     * Restart does nothing unless both optionsEnabled and active are true.
     */
    final void hideOptions() {
        if (!optionsEnabled || !active) {
            return;
        }
        // A new 300 ms fade on each restart, with its own reset listener.
        alphaOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaOutAnimation.setDuration(300L);
        alphaOutAnimation.setInterpolator(new DecelerateInterpolator());
        alphaOutAnimation.setAnimationListener(new FindColorResetAnimationListener(this));
        // Options and the score label fade together with the same animation.
        optionsLayout.startAnimation(alphaOutAnimation);
        scoreView.startAnimation(alphaOutAnimation);
    }

    /**
     * GameActivity decides whether to show an ad from newBest and shareText.
     */
    final void reportResult() {
        ((GameActivity) getActivity()).maybeShowAd(newBest, shareText);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleared before the base call so the flag is false as soon as pausing begins.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Starting here, after onCreateView has returned, means every view field from initViews is
        // set.
        start();
    }

    /**
     * Sends the analytics event, then fades in the help text and answers while the countdown runs.
     */
    public void start() {
        ((TrueColorApplication) getActivity().getApplication()).sendEvent("Game", "Find the true color");
        helpView.setVisibility(View.VISIBLE);
        helpView.startAnimation(fadeInAnimation);

        // Steps fire at 1, 2, 3, 4 and 5 seconds: three, two, one, go, then the countdown end;
        // each delay counts from this call, not from the previous step.
        handler.postDelayed(new FindColorCountdown3Task(this), 1000);
        handler.postDelayed(new FindColorCountdown2Task(this), 2000);
        handler.postDelayed(new FindColorCountdown1Task(this), 3000);
        handler.postDelayed(new FindColorCountdownGoTask(this), 4000);
        handler.postDelayed(new FindColorCountdownEndTask(this), 5000);

        alphaInAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Fill-after keeps the answers at full alpha once the one-second fade ends.
        alphaInAnimation.setFillAfter(true);
        alphaInAnimation.setDuration(1000L);
        alphaInAnimation.setInterpolator(new DecelerateInterpolator());

        answersLayout.setVisibility(View.VISIBLE);
        answersLayout.startAnimation(alphaInAnimation);
    }
}
