/*
 * Draws a white outline square, stroked 3 pixels wide and inset 2 pixels from the view's edges,
 * marking where the camera focuses.
 */
package com.dalvano.vertifi.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The square shown where the camera focuses.
 */
public class FocusRectView extends View {
	private final Paint paint = new Paint();

	public FocusRectView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The 2-pixel inset keeps the stroke, which is centred on the rectangle's edge, inside the
		// view bounds.
		canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
	}
}
