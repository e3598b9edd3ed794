/*
 * A Picasso transformation that cuts the centred square out of a bitmap and paints it as a circle
 * on a transparent bitmap of the same side.
 */
package com.aurelhubert.truecolor.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops a player's picture to a circle.
 */
class DefaultInstance implements Transformation {

	@Override
	public Bitmap transform(Bitmap source) {
		// For example, a 300 by 200 source gives side 200, offsets 50 and 0, and a circle of
		// radius 100 centred at 100, 100.
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
		// createBitmap can return the source itself; in that case it is not recycled here, because
		// it is drawn below and recycled at the end.
		if (square != source) {
			source.recycle();
		}

		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		square.recycle();
		return output;
	}

	@Override
	public String key() {
		// Picasso uses this string in its cache key.
		return "circle";
	}
}
