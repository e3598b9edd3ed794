/*
 * A 30-second timed color game drawn as a ring around the color's name that shrinks from full to
 * empty. start() picks a color, builds the label and posts a ChronoCircleTicker, which lowers
 * sweepAngle from startTime every 16 ms and calls timeUp() at zero. answer() reports each reply
 * and moves to a new color while the clock keeps running. onSizeChanged must run before drawing,
 * because it creates the bounds, path, paint and label that onDraw uses.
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

public class ChronoCircleGame extends View {

	// Chrono
	long startTime;
	/**
	 * Shared with ChronoCircleTicker, which reposts itself here and reads startTime and writes
	 * sweepAngle directly.
	 */
	Handler handler;
	private final int duration = 30000;
	private final int tickInterval = 1000;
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
	/**
	 * Degrees of ring still shown; it starts full at 360 and the ticker lowers it toward 0.
	 */
	Float sweepAngle = 360f;
	private boolean layoutMeasured;

	// Round number
	private int roundNumber = 1;

	// Result listener
	private ChronoCircleResultListener resultListener;

	// Expected Answer
	private boolean expectedAnswer = true;

	public ChronoCircleGame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		layoutMeasured = false;
		handler = new Handler();
		ticker = new ChronoCircleTicker(this);
	}

	public ChronoCircleGame(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutMeasured = false;
		handler = new Handler();
		ticker = new ChronoCircleTicker(this);
	}

	public ChronoCircleGame(Context context) {
		super(context);
		layoutMeasured = false;
		handler = new Handler();
		ticker = new ChronoCircleTicker(this);
	}

	private void setupArc() {
		// Hide the arc and reset the colors
		setVisibility(View.INVISIBLE);
		Color.resetColors();
		Color.addAllColors();

		// Arc size and position definition
		strokeWidth = 40;
		int width;
		if (getWidth() > getHeight()) {
			width = getWidth();
		} else {
			width = getHeight();
		}
		int ovalSize = width / 2;
		// The larger side is used, so a 600x400 view with stroke 40 gets bounds (20, 20, 580,
		// 580); the half-stroke inset keeps the stroke inside the square.
		arcBounds = new RectF(width / 2 - ovalSize + strokeWidth / 2,
				strokeWidth / 2, width / 2 + ovalSize - strokeWidth / 2,
				(ovalSize * 2) - strokeWidth / 2);
	}

	private void pickColor() {
		double expected = Math.random();
		// Each branch comes up about half the time; the chosen value is what answer() compares
		// replies against.
		if (expected > 0.5) {
			expectedAnswer = true;
		} else {
			expectedAnswer = false;
		}
		currentColor = Color.getAColor(getContext(), expectedAnswer);
	}

	private void buildLabel() {
		// Color choice and arc construction
		float textScale = 1;
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			textScale = (float) (textScale * 1.4);
		}

		layoutMeasured = false;

		int textSize;
		// Longer names get smaller text: more than 12 characters use 8, 10 to 12 use 11, and 9 or
		// fewer use 14.
		if (currentColor.name.length() > 9) {
			if (currentColor.name.length() > 12) {
				textSize = 8;
			} else {
				textSize = 11;
			}
		} else {
			textSize = 14;
		}

		arcPath = new Path();
		arcPath.addArc(arcBounds, -90, sweepAngle);

		arcPaint = new Paint();
		arcPaint.setColor(currentColor.color);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setAntiAlias(true);

		// The layout is never added to a parent; onDraw measures, lays out and draws it onto the
		// canvas itself.
		labelLayout = new LinearLayout(getContext());
		nameLabel = new FontTextView(getContext());
		nameLabel.setVisibility(TextView.VISIBLE);
		nameLabel.setText(currentColor.name);
		// On a large screen with density 2, a base size of 14 becomes 1.4 * 14 * 2 + 0.5 = 39.7.
		nameLabel
				.setTextSize(textScale * textSize * getResources()
						.getDisplayMetrics().density + 0.5f);
		nameLabel.setTextColor(currentColor.color);
		nameLabel.setFont(102);
		nameLabel.setGravity(Gravity.CENTER);

		labelLayout.setGravity(Gravity.CENTER);
		labelLayout.addView(nameLabel);
	}

	private void nextRound() {
		roundNumber++;

		pickColor();
		buildLabel();
	}

	public void start() {
		pickColor();
		buildLabel();

		// View is Visible
		setVisibility(View.VISIBLE);

		// Start chrono
		running = true;
		startTime = System.currentTimeMillis();
		handler.post(ticker);
	}

	public void answer(boolean answer) {
		// A reply while not running counts as wrong; either way the game moves on, and the count
		// sent is the number of earlier answers, 0 on the first.
		if (running && answer == expectedAnswer) {
			if (resultListener != null)
				resultListener.onCorrect(roundNumber - 1);
		} else {
			if (resultListener != null)
				resultListener.onWrong(roundNumber - 1);
		}
		nextRound();
	}

	public void timeUp() {
		running = false;
		handler.removeCallbacks(ticker);

		if (resultListener != null)
			resultListener.onTimeout(roundNumber - 1);
	}

	public void removeTime() {
		// Moving startTime back makes 1000 ms more appear elapsed, so the next tick shortens the
		// ring by 12 degrees.
		startTime -= 1000;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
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
		// Order matters: setupArc sets arcBounds and pickColor sets the color, and buildLabel
		// reads both.
		setupArc();
		pickColor();
		buildLabel();
	}

	public void setResultListener(ChronoCircleResultListener resultListener) {
		this.resultListener = resultListener;
	}

}
