/*
 * Runs one multiplayer round on this device: a five-second countdown starts the game view, and
 * each true or false answer adjusts this player's score, updates its on-screen slot and broadcasts
 * the new state through the hosting activity. Every tenth correct answer in a row also sends a
 * remove-time action, and the public removeTime, given another player's index, shortens the local
 * timer. Android calls onViewCreated before onActivityCreated, so start runs while the activity
 * field is still null and uses getActivity instead; the answer callbacks, which need that field,
 * can only fire once the game starts at five seconds. When the game reports onFinish, the score is
 * saved as a Player, a reliable final message is sent and the activity is asked to check results.
 */
package com.aurelhubert.truecolor.fragment;

import android.app.Fragment;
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
import com.aurelhubert.truecolor.ui.CustomTransformation;
import com.aurelhubert.truecolor.ui.FontTextView;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * Main fragment of the game in Multiplayer mode.
 * 
 */
public class GameMultiplayerFragment extends Fragment
{
	/**
	 * Assigned in onActivityCreated, which runs after onViewCreated and therefore after start;
	 * null until then.
	 */
	private GameMultiplayerActivity activity;

	private ChronoCircleGame chronoCircleGame;
	private LinearLayout answersLayout;
	private FrameLayout playersLayout;
	private ImageView iconImage;

	private TextView scoreView;
	private View viewIndicator;
	private FontTextView countdown;
	private FontTextView player1Score;
	private FontTextView player2Score;
	private FontTextView player3Score;
	private FontTextView player4Score;
	private FontTextView player1Malus;
	private FontTextView player2Malus;
	private FontTextView player3Malus;
	private FontTextView player4Malus;

	private ImageView imagePlayer1;
	private ImageView imagePlayer2;
	private ImageView imagePlayer3;
	private ImageView imagePlayer4;

	private AlphaAnimation fadeIn;
	private AlphaAnimation fadeOut;

	/**
	 * Index of this device's player, read from the activity; picks the indicator color and the
	 * score slot, and is sent as the player in every action message. The switches below handle 0
	 * to 3.
	 */
	private int currentPosition = 0;
	/**
	 * Bound to the looper of the thread that constructs the fragment; runs the countdown steps
	 * posted by start.
	 */
	private Handler handler = new Handler();

	/**
	 * Length of the current run of correct answers; any wrong answer resets it to 0.
	 */
	private int consecutiveCorrectAnswers = 0;
	/**
	 * This player's running score; a wrong answer lowers it only while it is above 0, so it never
	 * goes negative.
	 */
	private int currentScoreValue = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_game_multi, container, false);

		init(view);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The cast requires the host to be GameMultiplayerActivity; any other host throws
		// ClassCastException here.
		activity = (GameMultiplayerActivity) getActivity();
		
		currentPosition = activity.getCurrentPlayerPosition();
		
		// Needs both the views bound in onCreateView and the activity assigned just above.
		updateUI();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Starts the countdown as soon as the view exists, before onActivityCreated assigns the
		// activity field.
		start();
	}

	/**
	 * Initialize view elements.
	 * 
	 * @param view
	 */
	private void init(View view)
	{
		chronoCircleGame = (ChronoCircleGame) view.findViewById(R.id.game_circle_game);
		answersLayout = (LinearLayout) view.findViewById(R.id.game_answers);
		playersLayout = (FrameLayout) view.findViewById(R.id.game_players_layout);
		scoreView = (TextView) view.findViewById(R.id.game_score);
		viewIndicator = view.findViewById(R.id.game_indicator);

		iconImage = (ImageView) view.findViewById(R.id.game_icon);

		countdown = (FontTextView) view.findViewById(R.id.game_countdown);

		player1Score = (FontTextView) view.findViewById(R.id.game_player_1_score);
		player2Score = (FontTextView) view.findViewById(R.id.game_player_2_score);
		player3Score = (FontTextView) view.findViewById(R.id.game_player_3_score);
		player4Score = (FontTextView) view.findViewById(R.id.game_player_4_score);

		player1Malus = (FontTextView) view.findViewById(R.id.game_player_1_malus);
		player2Malus = (FontTextView) view.findViewById(R.id.game_player_2_malus);
		player3Malus = (FontTextView) view.findViewById(R.id.game_player_3_malus);
		player4Malus = (FontTextView) view.findViewById(R.id.game_player_4_malus);

		imagePlayer1 = (ImageView)view.findViewById(R.id.game_player_1_image);
		imagePlayer2 = (ImageView)view.findViewById(R.id.game_player_2_image);
		imagePlayer3 = (ImageView)view.findViewById(R.id.game_player_3_image);
		imagePlayer4 = (ImageView)view.findViewById(R.id.game_player_4_image);
		
		FrameLayout falseLayout = (FrameLayout) view.findViewById(R.id.game_false_layout);
		FrameLayout trueLayout = (FrameLayout) view.findViewById(R.id.game_true_layout);

		// These callbacks are where the shown code changes the score and streak; the score
		// argument they receive is ignored in favour of currentScoreValue.
		chronoCircleGame.setResultListener(new ChronoCircleGame.ResultListener()
		{
			@Override
			public void onCorrectAnswer(int score)
			{
				consecutiveCorrectAnswers++;
				currentScoreValue++;

				updateScore(currentScoreValue, currentPosition);

				// Every 10 consecutive correct answers, send a special event
				if (consecutiveCorrectAnswers > 0 && consecutiveCorrectAnswers%10==0)
				{
					// For example, the tenth, twentieth and thirtieth correct answers in a row
					// send remove_time true; removeTime with this device's own index does not
					// shorten the local timer but plays the badge animation on the other players'
					// slots.
					sendScore(currentScoreValue, true, true, false);
					
					removeTime(currentPosition);
				}
				else
				{
					sendScore(currentScoreValue, false, true, false);
				}
			}
			
			@Override
			public void onIncorrectAnswer(int score)
			{
				consecutiveCorrectAnswers = 0;
				
				// Floors the score at 0: at 0 points a wrong answer still resets the streak and is
				// broadcast, but leaves the score unchanged.
				if (currentScoreValue > 0)
				{
					currentScoreValue--;
				}

				updateScore(currentScoreValue, currentPosition);

				sendScore(currentScoreValue, false, true, false);
			}

			@Override
			public void onFinish(int score)
			{
				// Records this player's final result locally before the final message is sent and
				// results are checked.
				Player player = new Player();
				player.name = activity.getPlayerName(currentPosition);
				player.score = currentScoreValue;
				player.participantId = activity.getCurrentParticipantId();
				player.imageUrl = activity.getPlayerImageUrl(currentPosition);
				player.save();

				// Only this final message is sent reliably; in-game updates go through sendData.
				sendScore(currentScoreValue, false, false, true);

				setFinalUIState();

				// Called last, after this player's result has been saved and broadcast.
				activity.checkResults();
			}
		});

		falseLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Both buttons hand the chosen answer to the game view, which replies through the
				// result listener above.
				chronoCircleGame.checkAnswer(false);
			}
		});

		trueLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				chronoCircleGame.checkAnswer(true);
			}
		});
	}

	private void updateUI()
	{
		// Positions outside 0 to 3 leave the indicator's colour unchanged.
		switch(currentPosition)
		{
		case 0:
			viewIndicator.setBackgroundColor(activity.getResources().getColor(R.color.red));
			break;
		case 1:
			viewIndicator.setBackgroundColor(activity.getResources().getColor(R.color.yellow));
			break;
		case 2:
			viewIndicator.setBackgroundColor(activity.getResources().getColor(R.color.green));
			break;
		case 3:
			viewIndicator.setBackgroundColor(activity.getResources().getColor(R.color.blue));
			break;
		}
		
		// Reveals the score slot and loads a circular avatar for each player index below the
		// player count; with 2 players only slots 1 and 2 appear, and a missing or failed image
		// keeps that slot's placeholder.
		if(activity.getNbPlayers()>0)
		{
			player1Score.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getPlayerImageUrl(0)).transform(CustomTransformation.circle).placeholder(R.drawable.placeholder_1).error(R.drawable.placeholder_1).into(imagePlayer1);
		}
		if(activity.getNbPlayers()>1)
		{
			player2Score.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getPlayerImageUrl(1)).transform(CustomTransformation.circle).placeholder(R.drawable.placeholder_2).error(R.drawable.placeholder_2).into(imagePlayer2);
		}
		if(activity.getNbPlayers()>2)
		{
			player3Score.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getPlayerImageUrl(2)).transform(CustomTransformation.circle).placeholder(R.drawable.placeholder_3).error(R.drawable.placeholder_3).into(imagePlayer3);
		}
		if(activity.getNbPlayers()>3)
		{
			player4Score.setVisibility(View.VISIBLE);
			Picasso.with(activity).load(activity.getPlayerImageUrl(3)).transform(CustomTransformation.circle).placeholder(R.drawable.placeholder_4).error(R.drawable.placeholder_4).into(imagePlayer4);
		}
	}
	
	private void setFinalUIState()
	{
		// One 200 ms fade-out instance is shared by three views; fill-after keeps them faded once
		// it ends.
		Animation nextAnimation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
		nextAnimation.setDuration(200);
		nextAnimation.setFillAfter(true);
		
		chronoCircleGame.startAnimation(nextAnimation);
		answersLayout.startAnimation(nextAnimation);
		playersLayout.startAnimation(nextAnimation);

		// false lets the fade and the rotation each keep their own interpolator while they run
		// together on the icon.
		AnimationSet set = new AnimationSet(false);
		Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
		Animation rotateIn = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_circle_rotate);

		set.addAnimation(fadeIn);
		set.addAnimation(rotateIn);

		iconImage.setVisibility(View.VISIBLE);
		iconImage.startAnimation(set);	
	}

	/**
	 * Send score to all participants.
	 * 
	 * @param score
	 */
	private void sendScore(int score, boolean removeTime, boolean isPlaying, boolean isReliable)
	{
		try
		{
			// Builds {state: playing or finished, score: {participant_id, score}, action:
			// {remove_time, player}}; for example, the tenth correct answer in a row at score 12
			// sends state playing, score 12 and remove_time true.
			JSONObject jsonScore = new JSONObject();
			jsonScore.put("participant_id", activity.getCurrentParticipantId());
			jsonScore.put("score", score);

			JSONObject jsonData = new JSONObject();
			jsonData.put("state", (isPlaying ? "playing" : "finished"));
			jsonData.put("score", jsonScore);

			JSONObject jsonAction = new JSONObject();
			jsonAction.put("remove_time", removeTime);
			jsonAction.put("player", currentPosition);

			jsonData.put("action", jsonAction);

			if(isReliable)
			{
				// Only onFinish requests reliable delivery, for the final score.
				activity.sendReliableData(jsonData.toString());
			}
			else
			{
				activity.sendData(jsonData.toString());
			}
		}
		catch (Exception e)
		{
			// Any JSON or send failure is printed and that update is not sent again.
			e.printStackTrace();
		}
	}

	/**
	 * Launch countdown and start animations.
	 */
	public void start()
	{
		((TrueColorApplication) getActivity().getApplication()).sendStats("Game", "Multiplayer");

		// Runs before the countdown, so it comes before any Player this round's onFinish saves.
		Player.clear();
		
		// The same animation instance is restarted for each countdown step.
		final Animation countdownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_countdown);

		// Delays count from this call: 3 at 1 s, 2 at 2 s, 1 at 3 s, go at 4 s, and the game
		// itself at 5 s.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				countdown.setText(R.string.countdown_3);
				countdown.startAnimation(countdownAnimation);
			}
		}, 1000);

		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				countdown.setText(R.string.countdown_2);
				countdown.startAnimation(countdownAnimation);
			}
		}, 2000);

		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				countdown.setText(R.string.countdown_1);
				countdown.startAnimation(countdownAnimation);
			}
		}, 3000);

		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				countdown.setText(R.string.countdown_go);
				countdown.startAnimation(countdownAnimation);
			}
		}, 4000);

		// Start the game
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				// INVISIBLE keeps the countdown's space in the layout, so nothing shifts when the
				// game starts.
				countdown.setVisibility(View.INVISIBLE);
				chronoCircleGame.start();
			}
		}, 5000);

		// Runs at once, alongside the countdown; fill-after keeps the buttons fully opaque after
		// the one-second fade.
		fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setFillAfter(true);
		fadeIn.setDuration(1000);
		fadeIn.setInterpolator(new DecelerateInterpolator());

		// Start fade in animation for the answers buttons
		answersLayout.startAnimation(fadeIn);
	}

	/**
	 * Update the score displayed for a player.
	 * 
	 * @param score
	 *            Score to set.
	 */
	public void updateScore(int score, int position)
	{
		// Positions outside 0 to 3 are ignored, so no slot changes.
		switch(position)
		{
		case 0:
			player1Score.setText(String.valueOf(score));
			break;
		case 1:
			player2Score.setText(String.valueOf(score));
			break;
		case 2:
			player3Score.setText(String.valueOf(score));
			break;
		case 3:
			player4Score.setText(String.valueOf(score));
			break;
		}
	}
	
	/**
	 * Remove time. If the player is not current participant, remove from his chrono too.
	 * 
	 * @param playerPosition
	 */
	public void removeTime(int playerPosition)
	{
		// If current participant, don't remove time
		if(playerPosition != currentPosition)
		{
			chronoCircleGame.removeTime();
		}
		
		// Red is the fallback, so an index outside 0 to 3 still gets a drawable; each index gets
		// the same colour as that index's indicator in updateUI.
		Drawable playerColor = getResources().getDrawable(R.drawable.circle_red);
				
		switch(playerPosition)
		{
		case 0:
			playerColor = getResources().getDrawable(R.drawable.circle_red);
			break;
		case 1:
			playerColor = getResources().getDrawable(R.drawable.circle_yellow);
			break;
		case 2:
			playerColor = getResources().getDrawable(R.drawable.circle_green);
			break;
		case 3:
			playerColor = getResources().getDrawable(R.drawable.circle_blue);
			break;
		}
				
		// All four badges get the earner's colour, so whichever badges animate below show who took
		// the time.
		if(Build.VERSION.SDK_INT < 16)
		{
			player1Malus.setBackgroundDrawable(playerColor);
			player2Malus.setBackgroundDrawable(playerColor);
			player3Malus.setBackgroundDrawable(playerColor);
			player4Malus.setBackgroundDrawable(playerColor);
		}
		else
		{
			player1Malus.setBackground(playerColor);
			player2Malus.setBackground(playerColor);
			player3Malus.setBackground(playerColor);
			player4Malus.setBackground(playerColor);
		}
		
		// Animates the badge of every other player within the player count, never the earner's;
		// with 3 players and playerPosition 1, badges 1 and 3 animate while 4 does not.
		Animation animRemoveTime = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_remove_time);
		if(playerPosition == 0)
		{
			// With the earner at index 0, slot 2 animates whatever the count; slots 3 and 4 need
			// more than 2 and 3 players.
			player2Malus.startAnimation(animRemoveTime);
			if(activity.getNbPlayers()>2)
			{
				player3Malus.startAnimation(animRemoveTime);
			}
			if(activity.getNbPlayers()>3)
			{
				player4Malus.startAnimation(animRemoveTime);
			}
		}
		else if(playerPosition == 1)
		{
			player1Malus.startAnimation(animRemoveTime);
			if(activity.getNbPlayers()>2)
			{
				player3Malus.startAnimation(animRemoveTime);
			}
			if(activity.getNbPlayers()>3)
			{
				player4Malus.startAnimation(animRemoveTime);
			}
		}
		else if(playerPosition == 2)
		{
			player1Malus.startAnimation(animRemoveTime);
			player2Malus.startAnimation(animRemoveTime);
			if(activity.getNbPlayers()>3)
			{
				player4Malus.startAnimation(animRemoveTime);
			}
		}
		else if(playerPosition == 3)
		{
			// Index 3 animates the three other badges with no player-count check.
			player1Malus.startAnimation(animRemoveTime);
			player2Malus.startAnimation(animRemoveTime);
			player3Malus.startAnimation(animRemoveTime);
		}
	}
}
