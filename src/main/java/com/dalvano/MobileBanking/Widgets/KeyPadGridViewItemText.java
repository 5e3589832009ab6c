/*
 * TextView whose height constraint is taken from its width constraint.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class KeyPadGridViewItemText extends TextView {


    public KeyPadGridViewItemText(Context context) {
        super(context);
    }

    public KeyPadGridViewItemText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPadGridViewItemText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subtracting 8 from the packed spec keeps the width's mode and lowers its size by 8, e.g.
        // EXACTLY 120 becomes EXACTLY 112 for the height.
        super.onMeasure(widthMeasureSpec, (widthMeasureSpec - 8));

    }
}
