/*
 * Draws a list of strings as a vertical wheel and turns drags into a selected index. Touch moves
 * add up in scrollOffset. onDraw splits that offset into a whole-row shift plus a pixel remainder.
 * settle folds the offset into selectedPosition, resets it and calls the callback. Call setItems
 * before setInitPosition, since the position is clamped to the current list.
 */
package com.dalvano.MobileBanking.ConnectNative.Widgets.LoopView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Wheel picker: shows the selected item on the centre line with its neighbours above and below,
 * faded. A vertical drag moves the wheel; on release it settles on the nearest item and reports
 * that position. With loop on, the items wrap around.
 */
public class LoopView extends View {

    public interface Callback {
        void onItemSelected(int position);
    }

    /**
     * Rows shown at once. onMeasure asks for this many row heights, and onDraw paints one extra
     * row beyond each edge.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final float TEXT_SIZE_SP = 18f;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private ArrayList<String> items = new ArrayList<>();
    private boolean loop;
    private int gravity = Gravity.CENTER;
    private int selectedPosition;
    private float scrollOffset;
    private float lastY;
    private Callback callback;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float px = TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        centerPaint.setColor(Color.BLACK);
        outerPaint.setTextSize(px);
        outerPaint.setColor(Color.LTGRAY);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setItems(ArrayList<String> items) {
        this.items = items != null ? items : new ArrayList<String>();
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setInitPosition(int position) {
        // Clamped to 0..size-1 of the current items, or 0 for an empty list, so 7 with 5 items
        // becomes 4.
        this.selectedPosition = Math.max(0, Math.min(position, Math.max(0, items.size() - 1)));
        invalidate();
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * The text size in sp, as TextView.setTextSize takes it.
     */
    public float getTextSize() {
        return TEXT_SIZE_SP;
    }

    /**
     * The height in pixels of the row on the centre line.
     */
    public int getCenterTextHeight() {
        return itemHeight();
    }

    private int itemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        return (int) ((metrics.descent - metrics.ascent) * 2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the five-row height unless the parent's spec is exact or allows less.
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private int wrap(int position) {
        int size = items.size();
        // Maps any index, negatives included, into 0..size-1. For example, size 5 and -1 give ((-1
        // % 5) + 5) % 5 = 4. The items must not be empty; both callers return early on an empty
        // list.
        return ((position % size) + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // Splits the offset into whole rows and leftover pixels. With itemHeight 100 and
        // scrollOffset 130, shift is 1 and rest is 30, so each row shows the item one earlier and
        // sits 30 px lower.
        int shift = Math.round(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        // With VISIBLE_ITEMS at 5, i runs from -3 to 3: the five visible rows plus one row
        // scrolling in at each edge.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = selectedPosition + i - shift;
            if (loop) {
                position = wrap(position);
            } else if (position < 0 || position >= items.size()) {
                continue;
            }
            // The centre paint goes to slot i == 0, not to whichever item is nearest the line in
            // mid-drag.
            Paint paint = i == 0 ? centerPaint : outerPaint;
            String text = items.get(position);
            float width = paint.measureText(text);
            float x;
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - width;
                    break;
                default:
                    x = (getWidth() - width) / 2f;
                    break;
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Subtracting half of ascent plus descent (ascent is negative) centres the glyphs
            // vertically on the row's middle.
            float y = centerY + i * itemHeight + rest - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking the vertical drag. Returning true claims
                // the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        // Rounds the offset to whole rows. For example, selected 2, offset -250 and height 100
        // give Math.round(-2.5) = -2, so position 4, which is then wrapped or clamped.
        int position = selectedPosition - Math.round(scrollOffset / itemHeight());
        position = loop ? wrap(position) : Math.max(0, Math.min(position, items.size() - 1));
        // The offset is reset so the wheel snaps onto the new item. The callback fires even when
        // the position has not changed.
        scrollOffset = 0;
        selectedPosition = position;
        invalidate();
        if (callback != null) {
            callback.onItemSelected(position);
        }
    }
}
