/*
 * Runs one player's screen in a real-time multiplayer round hosted by GameMultiplayerActivity.
 * onCreateView binds views and listeners, and onViewCreated schedules a countdown that ends with a
 * chrono reset at 5 s. onActivityCreated then stores the activity and this player's slot index and
 * colours the indicator. sendMove serialises a score and time-removal move to JSON and hands it to
 * the activity, while showPenalty and setPlayerScore update the four player slots.
 * playerColorIndex is shared across these paths: it picks the indicator colour, is sent as the
 * acting player and decides whether a penalty removes local time.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.truecolor.R;
import com.aurelhubert.truecolor.TrueColorApplication;
import com.aurelhubert.truecolor.activity.GameMultiplayerActivity;
import com.aurelhubert.truecolor.model.Player;
import com.aurelhubert.truecolor.ui.ChronoCircleGame;
import com.aurelhubert.truecolor.ui.FontTextView;
import com.aurelhubert.truecolor.ui.SharedInstances;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * Multiplayer game screen. Moves are sent through the hosting activity.
 */
public class MultiplayerGameFragment extends Fragment {

	/**
	 * Assigned in onActivityCreated, which runs after onViewCreated, so it is still null while
	 * startCountdown runs.
	 */
	GameMultiplayerActivity activity;

	/**
	 * Ads load only for non-pro users, but pause, resume and destroy always go through this view.
	 */
	private AdView adView;
	ChronoCircleGame circleGame;
	private LinearLayout answersLayout;
	private FrameLayout playersLayout;
	private TextView scoreText;
	private View indicator;
	private ImageView icon;
	FontTextView countdownText;
	private FontTextView player1ScoreText;
	private FontTextView player2ScoreText;
	private FontTextView player3ScoreText;
	private FontTextView player4ScoreText;
	private FontTextView player1MalusText;
	private FontTextView player2MalusText;
	private FontTextView player3MalusText;
	private FontTextView player4MalusText;
	private ImageView player1Image;
	private ImageView player2Image;
	private ImageView player3Image;
	private ImageView player4Image;

	private AlphaAnimation fadeInAnimation;

	/**
	 * Slot 0 to 3 of the local player, taken from the activity in onActivityCreated; until then it
	 * is 0.
	 */
	int playerColorIndex = 0;

	/**
	 * Created with the fragment, so it posts to the looper of the constructing thread; every
	 * countdown runnable goes through it.
	 */
	private Handler handler = new Handler();

	int consecutiveCorrectAnswers = 0;

	int currentScore = 0;

	/**
	 * Send a move to all teammate
	 * 
	 * @param score
	 *            - The player score
	 * @param removeTime
	 *            - If this move removes time for others
	 * @param playing
	 *            - Is it still playing?
	 * @param isReliable
	 *            - If this move is reliable
	 */
	final void sendMove(int score, boolean removeTime, boolean playing, boolean isReliable) {
		// The message holds state, playing or finished; a nested score object with participant id
		// and score; and an action object with remove_time and this player's slot index.
		try {
			JSONObject data = new JSONObject();
			// Who's score is it?
			data.put("participant_id", activity.getMyParticipantId());
			data.put("score", score);

			JSONObject message = new JSONObject();
			// Is he still playing?
			message.put("state", playing ? "playing" : "finished");
			message.put("score", data);

			// Do we do an action on others' screen?
			JSONObject action = new JSONObject();
			action.put("remove_time", removeTime);
			action.put("player", playerColorIndex);
			message.put("action", action);

			// The caller chooses the transport: reliable messages go through sendReliableMessage,
			// and all others through sendUnreliableMessage.
			if (isReliable) {
				activity.sendReliableMessage(message.toString());
			}
			else {
				activity.sendUnreliableMessage(message.toString());
			}
		}
		catch (Exception e) {
			// Any failure in building or sending is printed and the move is dropped without a
			// retry.
			e.printStackTrace();
		}
	}

	/**
	 * Get usefull views references
	 * 
	 * @param v
	 *            - The root view
	 */
	private void bindViews(View v) {
		adView = (AdView) v.findViewById(R.id.adView);
		SharedPreferences settings = getActivity().getSharedPreferences("true_color_sp", 0);
		// The ad loads only when is_pro in the true_color_sp preferences is false or absent.
		if (!settings.getBoolean("is_pro", false)) {
			adView.loadAd(new AdRequest.Builder().build());
		}

		circleGame = (ChronoCircleGame) v.findViewById(R.id.game_circle_game);
		answersLayout = (LinearLayout) v.findViewById(R.id.game_answers);
		playersLayout = (FrameLayout) v.findViewById(R.id.game_players_layout);
		scoreText = (TextView) v.findViewById(R.id.game_score);
		indicator = v.findViewById(R.id.game_indicator);
		icon = (ImageView) v.findViewById(R.id.game_icon);
		countdownText = (FontTextView) v.findViewById(R.id.game_countdown);

		player1ScoreText = (FontTextView) v.findViewById(R.id.game_player_1_score);
		player2ScoreText = (FontTextView) v.findViewById(R.id.game_player_2_score);
		player3ScoreText = (FontTextView) v.findViewById(R.id.game_player_3_score);
		player4ScoreText = (FontTextView) v.findViewById(R.id.game_player_4_score);

		player1MalusText = (FontTextView) v.findViewById(R.id.game_player_1_malus);
		player2MalusText = (FontTextView) v.findViewById(R.id.game_player_2_malus);
		player3MalusText = (FontTextView) v.findViewById(R.id.game_player_3_malus);
		player4MalusText = (FontTextView) v.findViewById(R.id.game_player_4_malus);

		player1Image = (ImageView) v.findViewById(R.id.game_player_1_image);
		player2Image = (ImageView) v.findViewById(R.id.game_player_2_image);
		player3Image = (ImageView) v.findViewById(R.id.game_player_3_image);
		player4Image = (ImageView) v.findViewById(R.id.game_player_4_image);

		// Answer buttons
		FrameLayout falseLayout = (FrameLayout) v.findViewById(R.id.game_false_layout);
		FrameLayout trueLayout = (FrameLayout) v.findViewById(R.id.game_true_layout);

		// Result and answer listeners are wired here, before onActivityCreated has set activity.
		circleGame.setResultListener(new ChronoListener(this));
		falseLayout.setOnClickListener(new ToggleOffClickListener(this));
		trueLayout.setOnClickListener(new ToggleOnClickListener(this));
	}

	/**
	 * Apply player color to indicator
	 */
	private void applyPlayerColor() {
		// Indices 0 to 3 map to red, yellow, green and blue, and any other value leaves the
		// background unchanged. Below, slot n is filled only when more than n participants exist,
		// so three participants fill slots 1 to 3. Each image gets the shared circle transform and
		// its numbered placeholder while loading or on error.
		switch (playerColorIndex) {
			case 0:
				indicator.setBackgroundColor(activity.getResources().getColor(R.color.red));
				break;
			case 1:
				indicator.setBackgroundColor(activity.getResources().getColor(R.color.yellow));
				break;
			case 2:
				indicator.setBackgroundColor(activity.getResources().getColor(R.color.green));
				break;
			case 3:
				indicator.setBackgroundColor(activity.getResources().getColor(R.color.blue));
				break;
		}

		// Load images for each player
		if (activity.getParticipantCount() > 0) {
			player1ScoreText.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getParticipantImageUrl(0)).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_1).error(R.drawable.placeholder_1).into(player1Image);
		}
		if (activity.getParticipantCount() > 1) {
			player2ScoreText.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getParticipantImageUrl(1)).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_2).error(R.drawable.placeholder_2).into(player2Image);
		}
		if (activity.getParticipantCount() > 2) {
			player3ScoreText.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getParticipantImageUrl(2)).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_3).error(R.drawable.placeholder_3).into(player3Image);
		}
		if (activity.getParticipantCount() > 3) {
			player4ScoreText.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getParticipantImageUrl(3)).transform(SharedInstances.circle).placeholder(R.drawable.placeholder_4).error(R.drawable.placeholder_4).into(player4Image);
		}
	}

	/**
	 * Show the icon instead of the circle
	 */
	final void showIconTransition() {
		// One 200 ms fade-out instance is shared by the circle, answers and players views, and
		// setFillAfter keeps them hidden once it ends.
		Animation animFadeOut = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
		animFadeOut.setDuration(200);
		animFadeOut.setFillAfter(true);

		circleGame.startAnimation(animFadeOut);
		answersLayout.startAnimation(animFadeOut);
		playersLayout.startAnimation(animFadeOut);

		// false lets the fade-in and the rotation keep their own interpolators while they run
		// together on the icon.
		AnimationSet animSet = new AnimationSet(false);
		Animation animFadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
		Animation animRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);
		animSet.addAnimation(animFadeIn);
		animSet.addAnimation(animRotate);

		icon.setVisibility(View.VISIBLE);
		icon.startAnimation(animSet);
	}

	/**
	 * Prepare the countdown
	 */
	public void startCountdown() {
		((TrueColorApplication) getActivity().getApplication()).sendEvent("Game", "Multiplayer");

		Player.clear();

		// One countdown animation object is reused by the four text steps.
		Animation countdownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_countdown);

		// Timeline from this call: CountdownThreeRunnable at 1 s, Two at 2 s, One at 3 s, Go at 4
		// s and ChronoResetRunnable at 5 s.
		handler.postDelayed(new CountdownThreeRunnable(this, countdownAnimation), 1000);
		handler.postDelayed(new CountdownTwoRunnable(this, countdownAnimation), 2000);
		handler.postDelayed(new CountdownOneRunnable(this, countdownAnimation), 3000);
		handler.postDelayed(new CountdownGoRunnable(this, countdownAnimation), 4000);
		handler.postDelayed(new ChronoResetRunnable(this), 5000);

		// Display answers
		fadeInAnimation = new AlphaAnimation(0, 1);
		// The answers fade in over 1000 ms with deceleration and stay opaque, finishing as the
		// first countdown step fires.
		fadeInAnimation.setFillAfter(true);
		fadeInAnimation.setDuration(1000);
		fadeInAnimation.setInterpolator(new DecelerateInterpolator());
		answersLayout.startAnimation(fadeInAnimation);
	}

	/**
	 * Visually penalise the other players
	 * 
	 * @param index
	 *            - The index of the player who removed time
	 */
	public void showPenalty(int index) {
		// Only another player's removal calls removeTime here. One's own move just plays the
		// animation.
		if (index != playerColorIndex) {
			circleGame.removeTime();
		}

		// circle_red is the fallback, so an index outside 0 to 3 still paints red.
		Drawable background = getResources().getDrawable(R.drawable.circle_red);
		switch (index) {
			case 0:
				background = getResources().getDrawable(R.drawable.circle_red);
				break;
			case 1:
				background = getResources().getDrawable(R.drawable.circle_yellow);
				break;
			case 2:
				background = getResources().getDrawable(R.drawable.circle_green);
				break;
			case 3:
				background = getResources().getDrawable(R.drawable.circle_blue);
				break;
		}

		// setBackground exists only from API 16, so older devices use setBackgroundDrawable. All
		// four malus views share this one drawable instance.
		if (Build.VERSION.SDK_INT < 16) {
			player1MalusText.setBackgroundDrawable(background);
			player2MalusText.setBackgroundDrawable(background);
			player3MalusText.setBackgroundDrawable(background);
			player4MalusText.setBackgroundDrawable(background);
		}
		else {
			player1MalusText.setBackground(background);
			player2MalusText.setBackground(background);
			player3MalusText.setBackground(background);
			player4MalusText.setBackground(background);
		}

		// The animation plays on every slot except the one that removed time. Slots 1 and 2 are
		// never gated, slot 3 needs more than two participants and slot 4 more than three. For
		// example, index 1 with three players animates slots 1 and 3.
		Animation removeTimeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_remove_time);

		if (index == 0) {
			player2MalusText.startAnimation(removeTimeAnimation);
			if (activity.getParticipantCount() > 2) {
				player3MalusText.startAnimation(removeTimeAnimation);
			}
			if (activity.getParticipantCount() > 3) {
				player4MalusText.startAnimation(removeTimeAnimation);
			}
		}
		else if (index == 1) {
			player1MalusText.startAnimation(removeTimeAnimation);
			if (activity.getParticipantCount() > 2) {
				player3MalusText.startAnimation(removeTimeAnimation);
			}
			if (activity.getParticipantCount() > 3) {
				player4MalusText.startAnimation(removeTimeAnimation);
			}
		}
		else if (index == 2) {
			player1MalusText.startAnimation(removeTimeAnimation);
			player2MalusText.startAnimation(removeTimeAnimation);
			if (activity.getParticipantCount() > 3) {
				player4MalusText.startAnimation(removeTimeAnimation);
			}
		}
		else if (index == 3) {
			player1MalusText.startAnimation(removeTimeAnimation);
			player2MalusText.startAnimation(removeTimeAnimation);
			player3MalusText.startAnimation(removeTimeAnimation);
		}
	}

	/**
	 * Writes a score into slot 0 to 3 by participant index, and any other index is ignored.
	 */
	public void setPlayerScore(int score, int participantIndex) {
		switch (participantIndex) {
			case 0:
				player1ScoreText.setText(String.valueOf(score));
				break;
			case 1:
				player2ScoreText.setText(String.valueOf(score));
				break;
			case 2:
				player3ScoreText.setText(String.valueOf(score));
				break;
			case 3:
				player4ScoreText.setText(String.valueOf(score));
				break;
		}
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);

		// The cast fails unless the host is GameMultiplayerActivity. applyPlayerColor reads
		// activity and playerColorIndex, so it must follow these two assignments.
		activity = (GameMultiplayerActivity) getActivity();
		playerColorIndex = activity.getMyParticipantIndex();
		applyPlayerColor();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_game_multi, container, false);
		// bindViews also requests the ad, so it must run before the view is returned.
		bindViews(v);
		return v;
	}

	@Override
	public void onDestroy() {
		// adView is set in bindViews, so this relies on onCreateView having run.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad is paused before the fragment's own pause and, below, resumed after
		// super.onResume.
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The countdown starts once the view exists, so its runnables and the answers fade have
		// views to act on. activity is not yet assigned at this point.
		super.onViewCreated(view, savedInstanceState);

		// Start countdown
		startCountdown();
	}
}
