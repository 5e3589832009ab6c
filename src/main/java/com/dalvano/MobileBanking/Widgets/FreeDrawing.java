/*
 * Records finger strokes into one Path and draws it with a 5-pixel black anti-aliased stroke. A
 * touch-down starts a new subpath at the finger. Each move or up event adds line segments through
 * the batched historical samples and then through the current point. A box around the newest
 * segment is kept in bounds, and only that region, padded by half the stroke width, is
 * invalidated. lastX and lastY carry the previous point from one event to the next, so segment
 * bounds rely on events arriving in order.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class FreeDrawing extends View {

    private Paint paint = new Paint();
    private Path path = new Path();
    private float lastX, lastY;
    private final RectF bounds = new RectF();

    public FreeDrawing(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5f);
    }

    /**
     * Grows bounds on each axis to take in the point. One side per axis is enough: since left ≤
     * right and top ≤ bottom, a value cannot lie past both edges.
     */
    private void expandBounds(float xValue, float yValue) {

        if (xValue < bounds.left) {
            bounds.left = xValue;
        }
        else if (xValue > bounds.right) {
            bounds.right = xValue;
        }

        if (yValue < bounds.top) {
            bounds.top = yValue;
        }
        else if (yValue > bounds.bottom) {
            bounds.bottom = yValue;
        }
    }

    /**
     * Resets bounds to the box spanning the previous point and (x, y), so each event invalidates
     * only its own segment rather than the whole drawing.
     */
    private void includeSegmentBounds(float x, float y) {

        bounds.left = Math.min(lastX, x);
        bounds.right = Math.max(lastX, x);
        bounds.top = Math.min(lastY, y);
        bounds.bottom = Math.max(lastY, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {

            // Returning true for ACTION_DOWN is what makes the view receive the following MOVE and
            // UP events.
            case MotionEvent.ACTION_DOWN:
                /* when finger is on the screen */
                path.moveTo(eventX, eventY);
                lastX = eventX;
                lastY = eventY;
                return true;
            case MotionEvent.ACTION_MOVE:
                /* when finger is still on the screen and it is moving... */
            case MotionEvent.ACTION_UP:

                includeSegmentBounds(eventX, eventY);

                int N = event.getHistorySize();
                for (int i = 0; i < N; i++) {

                    float x = event.getHistoricalX(i);
                    float y = event.getHistoricalY(i);
                    expandBounds(x, y);
                    path.lineTo(x, y);
                }
                path.lineTo(eventX, eventY);
                break;
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }


        // The 2.5 padding is half the 5-pixel stroke width. For example, bounds (10.5, 20, 50, 60)
        // give the rectangle (8, 17, 52, 62) after int truncation.
        invalidate((int) (bounds.left - 2.5f), (int) (bounds.top - 2.5f),
                (int) (bounds.right + 2.5f), (int) (bounds.bottom + 2.5f));

        lastX = eventX;
        lastY = eventY;

        return true;
    }
}
