/*
 * ImageView whose height constraint is taken from its width constraint.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KeyPadGridViewItemImage extends ImageView {
    public KeyPadGridViewItemImage(Context context) {
        super(context);
    }

    public KeyPadGridViewItemImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyPadGridViewItemImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subtracting 8 from the packed spec keeps the width's mode and lowers its size by 8, e.g.
        // EXACTLY 200 becomes EXACTLY 192 for the height.
        super.onMeasure(widthMeasureSpec, (widthMeasureSpec - 8));

    }

}
