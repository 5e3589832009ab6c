/*
 * ViewPager with a switch that, when off, stops it from intercepting or handling touches, so pages
 * cannot be swiped. The switch is set in the constructor or through setPagingEnabled.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MobileBankingViewPager extends ViewPager {
    //false to disable sliding left and right
    private boolean pagingEnabled;
    public MobileBankingViewPager(Context context, boolean pagingEnabled) {
        super(context);
        this.pagingEnabled = pagingEnabled;
    }

    /**
     * Instances built from XML attributes start with paging on.
     */
    public MobileBankingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off, returning false leaves touch events for the child views.
        if(this.pagingEnabled){
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(this.pagingEnabled){
            return super.onTouchEvent(event);
        }
        // With paging off, the event is not consumed and ViewPager never sees it, so no drag is
        // tracked.
        return false;
    }

    /**
     * Both touch handlers read the flag on every event, so a change applies from the next touch.
     */
    public void setPagingEnabled(boolean b){
        this.pagingEnabled = b;
    }


}
