/*
 * Runs the classic game mode screen: it inflates the layout, loads the best stored classic score
 * and attaches listener objects, each given this fragment, to the circle game and to the true,
 * false, back, restart and share controls. Package-private fields hold the state those listeners
 * and the countdown tasks share, including score, shareMessage and the answer flags. After the
 * view is created the countdown posts five delayed tasks and fades in the answers. resetGame and
 * hideOptions start fade-outs whose listeners take over, and endGame passes newBest and
 * shareMessage to GameActivity.maybeShowAd.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Activity;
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
import com.aurelhubert.truecolor.model.Score;
import com.aurelhubert.truecolor.ui.CircleGame;
import com.aurelhubert.truecolor.ui.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class GameClassicFragment extends Fragment{
    /**
     * Set in onActivityCreated, after the view is built, so initViews and startCountdown reach the
     * activity through getActivity().
     */
    GameActivity activity;

	/**
	 * Runs the delayed countdown tasks on the thread that created the fragment.
	 */
	Handler handler = new Handler();
	
	/**
	 * Filled from Score.getBestScores(Game.CLASSIC). Only the first entry is read, as the best score.
	 */
	List<Score> bestScores = new ArrayList<Score>();

	int score = 0;
	/**
	 * Best stored classic score, 0 when the list comes back empty.
	 */
	int bestScore = 0;
	
    CircleGame circleGame;
    LinearLayout answersLayout, optionsLayout;

	Vibrator vibrator;

	/**
	 * State flags read and changed by the listener and task objects; in this class only
	 * hideOptions checks waitingForAnswer and gameRunning, and endGame passes newBest.
	 */
	boolean resumed = true;
	boolean newBest = false;
	boolean waitingForAnswer = true;
    boolean gameRunning = true;
    /**
     * Starts empty; endGame forwards whatever value it holds to maybeShowAd.
     */
    String shareMessage = "";

    // Animations
    Animation countdownAnimation,
            starAnimation1, starAnimation2, starAnimation3;
    private Animation fadeInAnimation;
    Animation fadeOutAnimation;

    // Views
    ImageView star1, star2, star3;
    FontTextView countdownText, helpText, scoreText, currentScoreText, bestScoreText;

    AlphaAnimation showAnimation;
    /**
     * Replaced on every resetGame call and every hideOptions fade, so it holds the most recent
     * fade-out.
     */
    private AlphaAnimation hideAnimation;

 	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate view
		View view = inflater.inflate(R.layout.fragment_game_classic, container, false);

		initViews(view);
		
		return view;
	}

	private void initViews(View view) {
		circleGame = (CircleGame)view.findViewById(R.id.game_circle_game);
		answersLayout = (LinearLayout)view.findViewById(R.id.game_answers);
		optionsLayout = (LinearLayout)view.findViewById(R.id.game_options);
		countdownText = (FontTextView)view.findViewById(R.id.game_countdown);
        helpText = (FontTextView)view.findViewById(R.id.game_classic_help);
		scoreText = (FontTextView)view.findViewById(R.id.game_score);
		currentScoreText = (FontTextView)view.findViewById(R.id.game_current_score);
		
		bestScoreText = (FontTextView)view.findViewById(R.id.game_best_score);
		
		star1 = (ImageView)view.findViewById(R.id.game_star_1);
		star2 = (ImageView)view.findViewById(R.id.game_star_2);
		star3 = (ImageView)view.findViewById(R.id.game_star_3);

        ImageView backButton = (ImageView)view.findViewById(R.id.game_back);
        ImageView retryButton = (ImageView)view.findViewById(R.id.game_restart);
        ImageView shareButton = (ImageView)view.findViewById(R.id.game_share);
        FrameLayout falseLayout = (FrameLayout)view.findViewById(R.id.game_false_layout);
        FrameLayout trueLayout = (FrameLayout)view.findViewById(R.id.game_true_layout);

		// Load best scores
		bestScores.clear();
		// The list is cleared first so recreating the view does not leave earlier scores stacked
		// before the fresh ones.
		bestScores.addAll(Score.getBestScores(Game.CLASSIC));
		// The first score is taken as best; no stored scores means 0.
		bestScore = (bestScores.size()>0)?bestScores.get(0).value:0;
		bestScoreText.setText(String.valueOf(bestScore));

        circleGame.setResultListener(new ClassicScoreListener(this));
        falseLayout.setOnClickListener(new ClassicFalseAnswerClickListener(this));
        trueLayout.setOnClickListener(new ClassicTrueAnswerClickListener(this));
        backButton.setOnClickListener(new ClassicExitClickListener(this));
        retryButton.setOnClickListener(new ClassicRestartClickListener(this));
        shareButton.setOnClickListener(new ClassicShareClickListener(this));

		vibrator = (Vibrator) getActivity().getSystemService(Activity.VIBRATOR_SERVICE);
		
		// Animations
		countdownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_countdown);
        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
	}

	/**
	 * Resets the game
	 */
	final void resetGame() {
		// reset text
		currentScoreText.setText("");

        // create animation
        showAnimation = new AlphaAnimation(0.0f , 1.0f);
        // Built as a 600 ms fade-in for later use; resetGame itself never starts showAnimation.
        showAnimation.setDuration(600L);
        showAnimation.setInterpolator(new DecelerateInterpolator());

		// Fade-out animation
		hideAnimation = new AlphaAnimation(1.0f , 0.0f);
		hideAnimation.setDuration(300L);
		hideAnimation.setInterpolator(new DecelerateInterpolator());
        // Replaced a few lines below before the animation starts; since an Animation holds one
        // listener, only ClassicResultAnimationListener gets the callbacks.
        hideAnimation.setAnimationListener(new ClassicFlagAnimationListener(this));

		// Star result animation
        starAnimation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_1);
        starAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_2);
        starAnimation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_star_3);
		starAnimation1.setAnimationListener(new ClassicRevealAnimationListener(this));

		// start animation
		hideAnimation.setAnimationListener(new ClassicResultAnimationListener(this));
		// The same 300 ms instance also fades the circle, keeping both fades in step.
		answersLayout.startAnimation(hideAnimation);
		
		// fade out the circle
		circleGame.startAnimation(hideAnimation);
		
		// Score
        scoreText.setText(String.valueOf(this.score));
	}

	/**
	 * Fades out the options and the score while an answer is awaited
	 */
	final void hideOptions() {
        // Fades only while an answer is awaited and the game is running; one 400 ms instance
        // drives both the options and the score, and its listener handles the end.
        if (waitingForAnswer && gameRunning) {
            hideAnimation = new AlphaAnimation(1.0f, 0.0f);
            hideAnimation.setDuration(400L);
            hideAnimation.setInterpolator(new DecelerateInterpolator());
            hideAnimation.setAnimationListener(new ClassicRoundEndListener(this));

            optionsLayout.startAnimation(hideAnimation);
            scoreText.startAnimation(hideAnimation);
        }
	}
	
	/**
	 * Hands the end of the game over to the activity
	 */
	final void endGame() {
        ((GameActivity) getActivity()).maybeShowAd(newBest, shareMessage);
	}
	
	/**
	 * Countdown before starting the game
	 */
	public void startCountdown() {
        ((TrueColorApplication) getActivity().getApplication()).sendEvent("Game", "Classic");

		helpText.setVisibility(View.VISIBLE);
        helpText.startAnimation(fadeInAnimation);

		// Each delay is measured from this call, so the tasks run in order about one second apart,
		// the last 5 seconds after the view appears.
		handler.postDelayed(new ClassicCountdownThreeTask(this), 1000);
		handler.postDelayed(new ClassicCountdownTwoTask(this), 2000);
		handler.postDelayed(new ClassicCountdownOneTask(this), 3000);
		handler.postDelayed(new ClassicCountdownGoTask(this), 4000);
		handler.postDelayed(new ClassicGameStartTask(this), 5000);
		
		// Game content
		// create animation
		showAnimation = new AlphaAnimation(0.0f , 1.0f);
		// Without fillAfter the answers would return to their unanimated state once the 1 s
		// fade-in finishes.
		showAnimation.setFillAfter(true);
		showAnimation.setDuration(1000L);
		showAnimation.setInterpolator(new DecelerateInterpolator());
		answersLayout.setVisibility(View.VISIBLE);
		answersLayout.startAnimation(showAnimation);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Throws ClassCastException unless the host is a GameActivity, the same assumption endGame
		// makes.
		this.activity = (GameActivity)getActivity();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// onViewCreated follows onCreateView, so every view and animation startCountdown touches
		// has been set by initViews.
		startCountdown();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.resumed = true;
	}
	
	@Override
	public void onPause() {
		this.resumed = false;
		super.onPause();
	}
}
