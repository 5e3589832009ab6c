/*
 * WebView that reports each over-scroll to an optional callback after WebView's own handling,
 * passing along the scroll position and the clamping flags unchanged.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MobileBankingWebView extends WebView {

    /**
     * Listener for over-scroll. It receives the same arguments as onOverScrolled: the scroll
     * position and whether each axis was clamped at its limit.
     */
    public interface OverScrolledCallback
    {
        void onOverScrolled2(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    /**
     * Holds one callback at a time, replaced by the setter; when it is null, no one is notified.
     */
    private OverScrolledCallback overScrolledCallback;

    public OverScrolledCallback getOverScrolledCallback() {
        return overScrolledCallback;
    }


    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        // Super runs first, so the callback is told of the event only after WebView has handled
        // it.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (overScrolledCallback != null)
        {
            overScrolledCallback.onOverScrolled2(scrollX, scrollY, clampedX, clampedY);
        }
    }

    public void setOverScrolledCallback(OverScrolledCallback overScrolledCallback) {
        this.overScrolledCallback = overScrolledCallback;
    }

    public MobileBankingWebView(Context context) {
        super(context);

    }
    public MobileBankingWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public MobileBankingWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
