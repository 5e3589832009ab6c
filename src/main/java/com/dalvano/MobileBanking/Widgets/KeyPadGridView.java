/*
 * GridView that measures tall enough to show every item instead of scrolling, with the same four
 * constructor forms as GridView, including the API 21 one.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class KeyPadGridView extends GridView {
    public KeyPadGridView(Context context) {
        super(context);
    }

    public KeyPadGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPadGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public KeyPadGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // HACK! TAKE THAT ANDROID!
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Passing the largest AT_MOST size a MeasureSpec can hold, in place of the parent's height
        // constraint, makes the grid lay out every row. The width constraint passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
