// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (swipe-reveal-layout 1.4.1; not served by Maven Central).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The first child is the secondary (actions) view, the last child the main view on top of it.
 * Opening slides the main view left by the secondary view's width; a horizontal drag opens or
 * closes it.
 */
public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);
        void onOpened(SwipeRevealLayout view);
        /**
         * This stub never calls onSlide, unlike the library, which reports the slide offset as the
         * main view is dragged.
         */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {}

        @Override
        public void onOpened(SwipeRevealLayout view) {}

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {}
    }

    ViewBinderHelper helper;
    private SwipeListener swipeListener;
    private boolean lockDrag;
    private boolean opened;
    private float downX;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        slideTo(true, animation);
    }

    public void close(boolean animation) {
        slideTo(false, animation);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private void slideTo(boolean open, boolean animation) {
        View main = mainView();
        if (main == null || getChildCount() < 2) {
            return;
        }
        float target = open ? -getChildAt(0).getWidth() : 0;
        if (animation) {
            main.animate().translationX(target).start();
        } else {
            main.setTranslationX(target);
        }
        opened = open;
        if (open && helper != null) {
            helper.closeOthers(this);
        }
        if (swipeListener != null) {
            if (open) swipeListener.onOpened(this); else swipeListener.onClosed(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Here a move only decides whether a drag has started; the main view stays put
                // until the finger lifts and slideTo runs, unlike the library, where the main view
                // follows the finger during the drag.
                dragging = Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            float dx = event.getX() - downX;
            if (dragging) {
                slideTo(dx < 0, true);
            }
            dragging = false;
        }
        return true;
    }
}
