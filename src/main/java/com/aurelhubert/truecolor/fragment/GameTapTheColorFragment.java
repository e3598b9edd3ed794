/*
 * Runs the tap-the-true-color game screen: four tappable color circles with name labels, a
 * ChronoView timer and score labels seeded from the saved best scores. start resets the color
 * state, deals a first set of colors, marks the game active and queues a countdown in 700 ms
 * steps. Each onCorrectAnswer raises the score, may grow the palette, deals new colors and speeds
 * the chrono up. finishGame works only while active, saving the score, setting newBest, reporting
 * to the activity and playing the end animation; hideOptions fades the options away for a restart.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.activity.GameActivity;
import com.aurelhubert.truecolor.model.Game;
import com.aurelhubert.truecolor.model.Color;
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.ui.ChronoView;
import com.aurelhubert.truecolor.ui.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class GameTapTheColorFragment extends Fragment {


    FontTextView helpView;
    FontTextView scoreView;
    private FontTextView colorName1;
    private FontTextView colorName2;
    private FontTextView colorName3;
    private FontTextView colorName4;
    private FontTextView currentScoreView;
    private FontTextView bestScoreView;
    Animation fadeOutAnimation;
    private Vibrator vibrator;
    private ImageView colorView1;
    private ImageView colorView2;
    private ImageView colorView3;
    private ImageView colorView4;
    ChronoView chronoView;
    AlphaAnimation alphaInAnimation;
    private AlphaAnimation alphaOutAnimation;
    Animation star1Animation;
    Animation star2Animation;
    Animation star3Animation;
    Animation countdownAnimation;
    /**
     * Raw list of Score entries; index 0 is read as the best, so every read casts to Score.
     */
    private List bestScores = new ArrayList();

    ImageView star1;
    ImageView star2;
    ImageView star3;

    FontTextView countdownView;
    LinearLayout optionsLayout;
    Handler handler = new Handler();

    int score = 0;
    private int bestScore = 0;
    /**
     * Position 0 to 3 of the correct color among the four shown, drawn fresh by showColorOptions.
     */
    int correctColorIndex = 0;

    boolean resumed = true;
    boolean newBest = false;
    /**
     * Starts false and only start sets it true; finishGame clears it, so a second call in the same
     * game is ignored.
     */
    boolean active = false;
    /**
     * optionsEnabled and scoreEnabled must both be true for hideOptions to run.
     */
    boolean optionsEnabled = true;
    boolean scoreEnabled = true;
    GameActivity activity;
    String shareText = "";
    FrameLayout gameLayout;
    private Animation fadeInAnimation;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        activity = (GameActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View v = layoutInflater.inflate(R.layout.fragment_game_tap_the_color, viewGroup, false);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        colorView1 = (ImageView) v.findViewById(R.id.game_tap_the_color_1);
        colorView2 = (ImageView) v.findViewById(R.id.game_tap_the_color_2);
        colorView3 = (ImageView) v.findViewById(R.id.game_tap_the_color_3);
        colorView4 = (ImageView) v.findViewById(R.id.game_tap_the_color_4);
        colorName1 = (FontTextView) v.findViewById(R.id.game_tap_the_color_name_1);
        colorName2 = (FontTextView) v.findViewById(R.id.game_tap_the_color_name_2);
        colorName3 = (FontTextView) v.findViewById(R.id.game_tap_the_color_name_3);
        colorName4 = (FontTextView) v.findViewById(R.id.game_tap_the_color_name_4);
        gameLayout = (FrameLayout) v.findViewById(R.id.game_tap_the_color_game_layout);
        chronoView = (ChronoView) v.findViewById(R.id.game_tap_the_color_chrono_view);
        countdownView = (FontTextView) v.findViewById(R.id.game_tap_the_color_countdown);
        helpView = (FontTextView) v.findViewById(R.id.game_tap_the_color_help);
        currentScoreView = (FontTextView) v.findViewById(R.id.game_tap_the_color_current_score);
        bestScoreView = (FontTextView) v.findViewById(R.id.game_tap_the_color_best_score);
        scoreView = (FontTextView) v.findViewById(R.id.game_tap_the_color_score);
        optionsLayout = (LinearLayout) v.findViewById(R.id.game_tap_the_color_options);
        star1 = (ImageView) v.findViewById(R.id.game_tap_the_color_star_1);
        star2 = (ImageView) v.findViewById(R.id.game_tap_the_color_star_2);
        star3 = (ImageView) v.findViewById(R.id.game_tap_the_color_star_3);
        ImageView backButton = (ImageView) v.findViewById(R.id.game_tap_the_color_back);
        ImageView restartButton = (ImageView) v.findViewById(R.id.game_tap_the_color_restart);
        ImageView shareButton = (ImageView) v.findViewById(R.id.game_tap_the_color_share);

        // When the chrono runs out, TapTheColorCallback is notified.
        chronoView.setOnChronoEndedListener(new TapTheColorCallback(this));

        // A single touch listener instance serves all four circles.
        TapTouchListener tapTouchListener = new TapTouchListener(this);
        colorView1.setOnTouchListener(tapTouchListener);
        colorView2.setOnTouchListener(tapTouchListener);
        colorView3.setOnTouchListener(tapTouchListener);
        colorView4.setOnTouchListener(tapTouchListener);

        backButton.setOnClickListener(new CloseClickListener(this));
        restartButton.setOnClickListener(new RetryClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);

        countdownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_countdown_tap);

        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);

        // Cleared before loading so recreating the view does not append a second copy of the
        // scores.
        bestScores.clear();
        bestScores.addAll(Score.getBestScores(Game.TAP_THE_COLOR));
        bestScore = bestScores.size() > 0 ? ((Score) bestScores.get(0)).value : 0;
        bestScoreView.setText(String.valueOf(bestScore));


        // Deals a first set so the circles show colors before start deals again.
        showColorOptions();
    }

    private void showColorOptions() {
        // Math.random is in [0, 1), so the product is below 4 and floor gives 0, 1, 2 or 3; for
        // example 0.8 gives 3.2, which becomes index 3.
        correctColorIndex = (int) Math.floor((Math.random() * 4));

        List colors = new ArrayList();
        // The chosen index goes to getFourColors; the results fill circles 1 to 4 in list order,
        // so the list must hold at least four entries.
        colors.addAll(Color.getFourColors(getActivity(), correctColorIndex));
        colorName1.setTextColor(((Color) colors.get(0)).color);
        colorName1.setText(((Color) colors.get(0)).name);
        colorView1.setImageResource(((Color) colors.get(0)).drawable);
        colorName2.setTextColor(((Color) colors.get(1)).color);
        colorName2.setText(((Color) colors.get(1)).name);
        colorView2.setImageResource(((Color) colors.get(1)).drawable);
        colorName3.setTextColor(((Color) colors.get(2)).color);
        colorName3.setText(((Color) colors.get(2)).name);
        colorView3.setImageResource(((Color) colors.get(2)).drawable);
        colorName4.setTextColor(((Color) colors.get(3)).color);
        colorName4.setText(((Color) colors.get(3)).name);
        colorView4.setImageResource(((Color) colors.get(3)).drawable);
    }

    final void onCorrectAnswer() {
        // The score rises before the check, so the fifth correct tap is the one that adds a color.
        score++;
        // A new color joins the palette at 5, 10, 15 and 20 points
        if (score == 5 || score == 10 || score == 15 || score == 20) {
            Color.addNewColor();
        }

        currentScoreView.setText(String.valueOf(score));
        // The best label shows the larger of the live score and the stored best, so with a best of
        // 8 a score of 9 shows 9.
        bestScoreView.setText(String.valueOf(score > bestScore ? score : bestScore));
        // Gold marks a score above the top saved score, or any score when none is saved; otherwise
        // dark blue.
        currentScoreView.setTextColor(bestScores.size() != 0 && (bestScores.size() <= 0 || score <= ((Score) bestScores.get(0)).value) ? getResources().getColor(R.color.dark_blue) : getResources().getColor(R.color.gold));

        // New colors are dealt, then the chrono is sped up once per correct answer.
        showColorOptions();
        chronoView.speedUp();
    }

    final void finishGame() {
        if (!active) {
            return;
        }
        active = false;
        // A short 20 ms buzz marks the end of the game.
        vibrator.vibrate(20L);
        // activity stays null until onActivityCreated runs.
        if (activity != null) {
            activity.submitScore(score);
        }

        Score savedScore = new Score();
        savedScore.value = score;
        savedScore.date = System.currentTimeMillis();
        savedScore.languageName = Color.currentLanguageName;
        savedScore.game = Game.TAP_THE_COLOR;
        savedScore.save();
        bestScores.clear();
        // Reloaded after the save so bestScore and the label reflect the stored scores.
        bestScores.addAll(Score.getBestScores(Game.TAP_THE_COLOR));

        bestScore = bestScores.size() > 0 ? ((Score) bestScores.get(0)).value : 0;
        bestScoreView.setText(String.valueOf(bestScore));

        // newBest needs a positive score equal to the top entry that is either alone or strictly
        // above the second; with [15, 11] a 15 counts, with [15, 15] it does not.
        if (score == ((Score) bestScores.get(0)).value && score > 0 && bestScores.size() == 1 || score == ((Score) bestScores.get(0)).value && score > 0 && bestScores.size() > 1 && score > ((Score) bestScores.get(1)).value) {
            newBest = true;
        } else {
            newBest = false;
        }
        // The ad decision is made before the end animation starts.
        reportScore();
        playEndAnimation();
    }

    private void playEndAnimation() {
        // Clears the live score label for the result screen.
        currentScoreView.setText("");
        alphaInAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaInAnimation.setDuration(600L);
        alphaInAnimation.setInterpolator(new DecelerateInterpolator());

        alphaOutAnimation = new AlphaAnimation(1.0F, 0.0F);
        // A quick 100 ms fade of the game layout before the result animations.
        alphaOutAnimation.setDuration(100L);
        alphaOutAnimation.setInterpolator(new DecelerateInterpolator());

        alphaOutAnimation.setAnimationListener(new TapStartAnimationListener(this));

        star1Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_1);
        star2Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_2);
        star3Animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_3);

        // The star sequence reports its end through the first star's animation only.
        star1Animation.setAnimationListener(new TapRevealAnimationListener(this));
        alphaOutAnimation.setAnimationListener(new TapScoreAnimationListener(this));
        // Fading gameLayout starts the result chain through the listener set above.
        gameLayout.startAnimation(alphaOutAnimation);
    }

    final void hideOptions() {
        if (!optionsEnabled || !scoreEnabled) {
            return;
        } else {
            // A new 400 ms fade on each restart, with its own reset listener.
            alphaOutAnimation = new AlphaAnimation(1.0F, 0.0F);
            alphaOutAnimation.setDuration(400L);
            alphaOutAnimation.setInterpolator(new DecelerateInterpolator());
            alphaOutAnimation.setAnimationListener(new TapResetAnimationListener(this));

            // Options and the score label fade together with the same animation.
            optionsLayout.startAnimation(alphaOutAnimation);
            scoreView.startAnimation(alphaOutAnimation);
            return;
        }
    }

    private void reportScore() {
        ((GameActivity) getActivity()).maybeShowAd(newBest, shareText);
    }

    public void start() {
        // Color state is reset before this game's first deal.
        Color.resetColors();
        showColorOptions();
        // Set before the countdown, so finishGame can act once the chrono runs out.
        active = true;

        alphaInAnimation = new AlphaAnimation(0.0F, 1.0F);
        // Fill-after keeps the faded-in view at full alpha once the 700 ms fade ends.
        alphaInAnimation.setFillAfter(true);
        alphaInAnimation.setDuration(700L);
        alphaInAnimation.setInterpolator(new DecelerateInterpolator());

        ((TrueColorApplication) getActivity().getApplication()).sendEvent("Game", "Tap the true color");
        helpView.setVisibility(View.VISIBLE);
        helpView.startAnimation(fadeInAnimation);
        // Steps fire at 0.7, 1.4, 2.1 and 2.8 seconds, with TapStartRunnable at 3.5 seconds; each
        // delay counts from this call.
        handler.postDelayed(new TapCountdownThreeRunnable(this), 700);
        handler.postDelayed(new TapCountdownTwoRunnable(this), 1400L);
        handler.postDelayed(new TapCountdownOneRunnable(this), 2100L);
        handler.postDelayed(new TapCountdownGoRunnable(this), 2800L);
        handler.postDelayed(new TapStartRunnable(this), 3500L);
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
}
