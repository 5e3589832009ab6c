/*
 * GridView that measures to the full height of all its items and does not scroll itself on drag,
 * so it can sit inside a scrolling parent.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class GridViewNested extends GridView {
    public GridViewNested(Context context) {
        super(context);
    }

    public GridViewNested(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewNested(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // HACK! TAKE THAT ANDROID!
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // An AT_MOST spec holding the largest size that fits the MeasureSpec size field lets the
        // grid take as much height as all its rows need.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // ACTION_MOVE is consumed without reaching GridView, so drags never scroll the grid. Other
        // actions, such as taps on items, keep their normal handling.
        if(ev.getAction()==MotionEvent.ACTION_MOVE){
            return true;
        }
        return super.onTouchEvent(ev);
    }

}
