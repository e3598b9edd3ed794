/*
 * A horizontal bar that fills from left to right over duration milliseconds. start() and speedUp()
 * reset startTime and post a ChronoViewTicker, which sets progressWidth from elapsed time and
 * calls stop() once the bar reaches the cached view width. stop() cancels the ticker and notifies
 * the ChronoEndedListener. Paints and viewWidth are set in onSizeChanged, and onDraw depends on
 * them.
 */
package com.aurelhubert.truecolor.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.aurelhubert.truecolor.R;

public class ChronoView extends View {

	// Chrono
	long startTime;
	Handler handler;
	private final int maxDuration = 2000;
	private final int tickInterval = 10;
	private Runnable ticker;
	public boolean running = false;

	// View
	private float barThickness = 25;
	private Paint grayPaint;
	private Paint darkPaint;
	Float progressWidth = 150f;
	/**
	 * Milliseconds for the bar to fill; 2000 until speedUp lowers it.
	 */
	int duration = maxDuration;
	/**
	 * Cached in onSizeChanged; while it is 0, the first tick already meets it and stops.
	 */
	int viewWidth = 0;
	private int speedLevel = 0;

	// Chrono Listener
	private ChronoEndedListener listener;

	public ChronoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		handler = new Handler();
		ticker = new ChronoViewTicker(this);
	}

	public ChronoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler();
		ticker = new ChronoViewTicker(this);
	}

	public ChronoView(Context context) {
		super(context);
		handler = new Handler();
		ticker = new ChronoViewTicker(this);
	}

	private void updateWidth() {
		viewWidth = getWidth();
	}

	private void initPaints() {
		grayPaint = new Paint();
		grayPaint.setColor(getContext().getResources().getColor(R.color.gray));
		grayPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		darkPaint = new Paint();
		darkPaint.setColor(getContext().getResources().getColor(
				R.color.background_button_darker));
		darkPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	}

	public void start() {
		initPaints();
		progressWidth = 0f;
		invalidate();

		// Start chrono
		running = true;
		startTime = System.currentTimeMillis();
		handler.post(ticker);
	}

	public void speedUp() {
		speedLevel += 1;
		// Each call shortens the fill time by 10 ms, e.g. level 5 gives 1950 ms, and restarts the
		// bar from empty.
		duration = maxDuration - speedLevel * 10;
		progressWidth = 0f;
		startTime = System.currentTimeMillis();
		handler.post(ticker);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(ticker);
		if (listener != null) {
			listener.onEnded();
		}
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

		// Dark background across the full width, then the gray fill up to progressWidth, both 60
		// px tall.
		canvas.drawRect(0, 0, viewWidth, 60, darkPaint);
		canvas.drawRect(0, 0, progressWidth, 60, grayPaint);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);
		if (isInEditMode())
			return;
		updateWidth();
		initPaints();
	}

	public void setOnChronoEndedListener(ChronoEndedListener listener) {
		this.listener = listener;
	}

}
