/*
 * Divider view whose background drawable is tinted with the branding primary font color during
 * construction, except in layout editor previews.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalvano.MobileBanking.Graphics.BrandingColors;

public class MobileBankingDividerView extends View {
    public MobileBankingDividerView(Context context) {
        // The null attribute set leads to the two-argument constructor, which uses the text view
        // style as its default.
        this(context, null);
    }

    private void applyBackgroundTint(Context context, AttributeSet attrs) {
        // In edit mode the tint is skipped, so previews show the untinted background.
        if (!this.isInEditMode()) {
            Drawable background = this.getBackground().mutate();
            // SRC_ATOP paints the color over the drawable's visible pixels and keeps their alpha,
            // so the divider's shape stays while its color changes. mutate() keeps the tint off
            // other users of the same drawable.
            background.setColorFilter(BrandingColors.getFontPrimaryColor(context), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public MobileBankingDividerView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        applyBackgroundTint(context, attrs);
    }

    @TargetApi(21)
    public MobileBankingDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        applyBackgroundTint(context, attrs);
    }
}
