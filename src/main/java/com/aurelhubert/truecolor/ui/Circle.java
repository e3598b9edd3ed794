/*
 * A static ring in one color with that color's name centered inside it, with no timer. The public
 * answer flag is passed to Color.getAColor to choose the color. setAnswer and onSizeChanged
 * rebuild the paint, bounds and label and then redraw. onDraw depends on those fields, which are
 * first set in onSizeChanged.
 */
package com.aurelhubert.truecolor.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.truecolor.model.Color;

public class Circle extends View {
	// Current color
	private Color currentColor;
	private FontTextView nameLabel;
	private LinearLayout labelLayout;
	private RectF arcBounds;
	private Paint arcPaint;
	private Path arcPath;
	private float strokeWidth = 25;

	private boolean expectedAnswer = true;
	/**
	 * Value handed to Color.getAColor on the next rebuild; set it through setAnswer so the view
	 * redraws.
	 */
	public boolean answer = true;

	private boolean layoutMeasured = false;

	public Circle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Circle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Circle(Context context) {
		super(context);
	}

	private void pickColor() {
		expectedAnswer = answer;
		currentColor = Color.getAColor(getContext(), expectedAnswer);
	}

	private void buildView() {
		// Color choice and arc construction
		float textScale = 1;
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			textScale = (float) (textScale * 1.4);
		}

		layoutMeasured = false;

		// Arc size and position definition
		strokeWidth = (float) (119.6 / 3);
		int width;
		if (getWidth() > getHeight()) {
			width = getWidth();
		} else {
			width = getHeight();
		}
		int ovalSize = width / 2;
		// Bounds use the larger view side with a half-stroke inset, so the whole stroke fits
		// inside the square.
		arcBounds = new RectF(width / 2 - ovalSize + strokeWidth / 2,
				strokeWidth / 2, width / 2 + ovalSize - strokeWidth / 2,
				(ovalSize * 2) - strokeWidth / 2);

		arcPath = new Path();
		arcPath.addArc(arcBounds, -90, 360);

		arcPaint = new Paint();
		arcPaint.setColor(currentColor.color);
		arcPaint.setStyle(Style.STROKE);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setAntiAlias(true);

		labelLayout = new LinearLayout(getContext());
		nameLabel = new FontTextView(getContext());
		nameLabel.setVisibility(TextView.VISIBLE);
		nameLabel.setText(currentColor.name);
		// Fixed base size of 14, multiplied by 1.4 on large screens and by display density.
		nameLabel.setTextSize(textScale * 14 * getResources()
				.getDisplayMetrics().density + 0.5f);
		nameLabel.setTextColor(currentColor.color);
		nameLabel.setFont(102);
		nameLabel.setGravity(Gravity.CENTER);

		labelLayout.setGravity(Gravity.CENTER);
		labelLayout.addView(nameLabel);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode())
			return;
		arcPath.reset();
		arcPath.addArc(arcBounds, -90, 360);
		canvas.drawPath(arcPath, arcPaint);

		// Measured only once per rebuild, since buildView clears layoutMeasured.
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
		// Resets the shared Color state before the first color is picked for this size.
		Color.resetColors();
		pickColor();
		buildView();
		invalidate();
	}

	/**
	 * Rebuilds everything rather than only recoloring, because the paint and label are created
	 * fresh each time.
	 */
	public void setAnswer(boolean answer) {
		this.answer = answer;
		pickColor();
		buildView();
		invalidate();
	}
}
