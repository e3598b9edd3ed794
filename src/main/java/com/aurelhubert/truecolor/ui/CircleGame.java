/*
 * A timed color round in which a ring grows clockwise from empty to full around the color's name,
 * and the player must answer before it closes. A CircleGameTicker posted on the Handler sets
 * sweepAngle from startTime and duration and calls stop() when time is up. Each correct answer
 * runs nextRound, which raises roundNumber, builds a new color with a shorter time and a thinner
 * ring, and restarts the ticker. A wrong answer or a timeout calls stop, which reports onWrong.
 * onSizeChanged or reset must build a round before start() and onDraw.
 */
package com.aurelhubert.truecolor.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.truecolor.model.Color;

public class CircleGame extends View {

	// Game Mode
	private int gameMode = 1;

	// Chrono
	long startTime;
	Handler handler;
	int duration = 2000;
	private Runnable ticker;
	public boolean running = false;

	// Current color
	private Color currentColor;
	private FontTextView nameLabel;
	private LinearLayout labelLayout;
	private RectF arcBounds;
	private Paint arcPaint;
	private Path arcPath;
	private float strokeWidth = 25;
	Float sweepAngle = 0f;
	private boolean layoutMeasured;

	// Round number
	private int roundNumber = 1;

	// Result listener
	private CircleGameResultListener resultListener;

	// Expected Answer
	private boolean expectedAnswer = true;

	private boolean ready = true;

	public CircleGame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		running = false;
		layoutMeasured = false;
		handler = new Handler();
		ticker = new CircleGameTicker(this);
	}

	public CircleGame(Context context, AttributeSet attrs) {
		super(context, attrs);
		running = false;
		layoutMeasured = false;
		handler = new Handler();
		ticker = new CircleGameTicker(this);
	}

	public CircleGame(Context context) {
		super(context);
		running = false;
		layoutMeasured = false;
		handler = new Handler();
		ticker = new CircleGameTicker(this);
	}

	private void pickNextColor() {
		if (gameMode == 1) {
			double expected = Math.random();
			if (expected > 0.5) {
				expectedAnswer = true;
			} else {
				expectedAnswer = false;
			}
			currentColor = Color.getAColor(getContext(), expectedAnswer);
		} else {
			expectedAnswer = false;
			currentColor = Color.getAColor(getContext(), expectedAnswer);
		}
	}

	private void buildRound() {
		// Hidden while rebuilt; nextRound and start make it visible again.
		setVisibility(View.INVISIBLE);

		// Color choice and arc construction
		float textScale = 1;
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			textScale = (float) (textScale * 1.4);
		}

		layoutMeasured = false;

		sweepAngle = 0f;

		int textSize;
		if (currentColor.name.length() > 9) {
			if (currentColor.name.length() > 12) {
				textSize = 8;
			} else {
				textSize = 11;
			}
		} else {
			textSize = 14;
		}

		// Base time is 6000 ms in round 1 and 4000 through round 9, then 3000, 2500 and 2000 from
		// rounds 10, 20 and 30, and 1600 from round 40.
		int newDuration = 4000;
		if (roundNumber < 10) {
			newDuration = 4000;
		} else if (roundNumber < 20) {
			newDuration = 3000;
		} else if (roundNumber < 30) {
			newDuration = 2500;
		} else if (roundNumber < 40) {
			newDuration = 2000;
		} else {
			newDuration = 1600;
		}

		if (roundNumber == 1) {
			newDuration = 6000;
		}

		// Both time and stroke are scaled by 1 - round/300, e.g. round 15 gets 3000 * 0.95 = 2850
		// ms, and the stroke is about 39.9 px in round 1 and 20 px at round 150.
		duration = (int) (newDuration * (1. - roundNumber * 1. / 300));

		// Arc width decreases during the game
		strokeWidth = (float) (40 * (1 - roundNumber * 1. / 300));

		// Arc size and position definition
		int width;
		if (getWidth() > getHeight()) {
			width = getWidth();
		} else {
			width = getHeight();
		}
		int ovalSize = width / 2;
		arcBounds = new RectF(width / 2 - ovalSize + strokeWidth / 2,
				strokeWidth / 2, width / 2 + ovalSize - strokeWidth / 2,
				(ovalSize * 2) - strokeWidth / 2);

		arcPath = new Path();
		arcPath.addArc(arcBounds, -90, sweepAngle);

		arcPaint = new Paint();
		arcPaint.setColor(currentColor.color);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setAntiAlias(true);

		labelLayout = new LinearLayout(getContext());
		nameLabel = new FontTextView(getContext());
		nameLabel.setVisibility(TextView.VISIBLE);
		nameLabel.setText(currentColor.name);
		nameLabel
				.setTextSize(textScale * textSize * getResources()
						.getDisplayMetrics().density + 0.5f);
		nameLabel.setTextColor(currentColor.color);
		nameLabel.setFont(102);
		// The label is a square of the larger side minus 10 dp, with its text centered so the name
		// sits inside the ring.
		nameLabel.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (width - 10 * getResources().getDisplayMetrics().density),
				(int) (width - 10 * getResources().getDisplayMetrics().density)));

		nameLabel.setGravity(Gravity.CENTER);

		labelLayout.setGravity(Gravity.CENTER);
		labelLayout.addView(nameLabel);
	}

	private void nextRound() {
		// Cancels the pending tick first so that only one ticker loop runs after the repost below.
		handler.removeCallbacks(ticker);

		// Round Number Increase
		roundNumber++;

		// Add new colors
		if (roundNumber == 20 || roundNumber == 30 || roundNumber == 40
				|| roundNumber == 50) {
			Color.addNewColor();
		}

		pickNextColor();
		buildRound();

		// Start chrono
		startTime = System.currentTimeMillis();

		// View is Visible
		setVisibility(View.VISIBLE);

		handler.post(ticker);
	}

	public void start() {
		// Does not build a round; it shows the one prepared by onSizeChanged or reset.
		running = true;
		setVisibility(View.VISIBLE);

		// Start chrono
		startTime = System.currentTimeMillis();
		handler.post(ticker);
	}

	public void answerByIndex(int index) {
		// A correct pick advances first, so onCorrect gets the rounds cleared, 1 after the first;
		// a wrong pick ends the game only while running, and input after that is ignored.
		if (running && currentColor.index == index) {
			nextRound();
			if (resultListener != null)
				resultListener.onCorrect(roundNumber - 1);
		} else {
			if (running)
				stop();
		}
	}

	public void answer(boolean answer) {
		// Same flow as answerByIndex, but the reply is checked against the expected answer chosen
		// in pickNextColor.
		if (running && answer == expectedAnswer) {
			nextRound();
			if (resultListener != null)
				resultListener.onCorrect(roundNumber - 1);
		} else {
			if (running)
				stop();
		}
	}

	/**
	 * Resets the color pool and round count and prepares round 1 hidden, without starting the
	 * timer; call start() to play.
	 */
	public void reset() {
		Color.resetColors();
		roundNumber = 1;
		sweepAngle = 0f;
		pickNextColor();
		buildRound();
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(ticker);
		// onWrong is sent for both wrong answers and timeouts, with the number of rounds cleared.
		if (resultListener != null)
			resultListener.onWrong(roundNumber - 1);
	}

	public int getGameMode() {
		return gameMode;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the ticker when the view leaves the window.
		running = false;
		handler.removeCallbacks(ticker);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode())
			return;

		arcPath.reset();
		arcPath.addArc(arcBounds, -90, sweepAngle);
		canvas.drawPath(arcPath, arcPaint);

		if (!layoutMeasured) {
			labelLayout.measure(canvas.getWidth(), canvas.getHeight());
			labelLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
			layoutMeasured = true;
		}
		labelLayout.draw(canvas);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);
		if (isInEditMode())
			return;
		Color.resetColors();
		pickNextColor();
		buildRound();
	}

	public void setGameMode(int mode) {
		gameMode = mode;
	}

	public void setResultListener(CircleGameResultListener listener) {
		resultListener = listener;
	}

}
