/*
 * Button that recolors its text and background from branding when a session config with branding
 * is present. The constructors funnel into the three- or four-argument form. That form reads the
 * font style name from XML attributes, maps it to a FontType (Text when there are no attributes)
 * and applies that type's colors. Without a branding config, the theme and XML colors stay in
 * place.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.Button;

import com.dalvano.MobileBanking.SessionState;
import org.jhfcu.MobileBanking.R;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;

public class MobileBankingButton extends Button {
    public MobileBankingButton(Context context) {
        // Delegates through the two-argument constructor with null attributes, so the font type
        // stays Text.
        this(context, null);
    }

    private void applyStyleAttributes(Context context, AttributeSet attrs){

        FontType fontType = FontType.Text;

        if (attrs!=null) {
            // Index 0 of R.styleable.MobileBankingWidgets holds the font style name. The array is
            // recycled right after it is read.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MobileBankingWidgets);

            String fontStyle = typedArray.getString(0);
            fontType = FontType.getFontType(fontStyle);
            typedArray.recycle();
        }

        applyFontColors(context, fontType);
    }

    public MobileBankingButton(Context context, AttributeSet attrs) {
        // Supplies the platform button style as the default style attribute.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public MobileBankingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyleAttributes(context, attrs);
    }

    @TargetApi(21)
    public MobileBankingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyleAttributes(context, attrs);
    }

    /**
     * Each color is applied only when FontType returns a non-null value, so a type can set just
     * the text color or just the background.
     */
    private void applyFontColors(Context context, FontType fontType) {
        MobileConfig mobileConfig = SessionState.mobileConfig;
        if (mobileConfig != null &&
                mobileConfig.getBrandingConfig() != null) {
            Integer fontColor = fontType.getFontColor(context);
            if (fontColor != null) {
                setTextColor(fontColor);
            }

            Integer buttonBackgroundColor = fontType.getBackgroundColor(context);
            if (buttonBackgroundColor != null) {
                // mutate() gives this button its own drawable state, so the filter does not tint
                // other views sharing the same background. MULTIPLY combines the color with the
                // drawable's own shading instead of replacing it.
                getBackground().mutate().setColorFilter(buttonBackgroundColor,
                        PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
