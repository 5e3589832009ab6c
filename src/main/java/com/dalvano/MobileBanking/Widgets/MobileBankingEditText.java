/*
 * EditText whose text, hint and background colors follow branding once a session config with
 * branding is loaded. The constructors read a font style from XML into a FontType, defaulting to
 * Text, and apply that type's colors in a fixed order. The order is text color, then hint color
 * with a matching background tint, then a solid background color.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dalvano.MobileBanking.SessionState;
import org.jhfcu.MobileBanking.R;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;

public class MobileBankingEditText extends EditText {
    public MobileBankingEditText(Context context) {
        // Goes through the two-argument constructor with null attributes, so the Text font type
        // applies.
        this(context, null);
    }

    private void applyStyleAttributes(Context context, AttributeSet attrs){

        FontType fontType = FontType.Text;

        if (attrs!=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MobileBankingWidgets);

            String fontStyle = typedArray.getString(0);
            fontType = FontType.getFontType(fontStyle);
            typedArray.recycle();
        }

        applyFontColors(context, fontType);
    }

    public MobileBankingEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        applyStyleAttributes(context, attrs);
    }

    @TargetApi(21)
    public MobileBankingEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // The four-argument super constructor needs API 21. A defStyleRes of 0 leaves defStyleAttr
        // and the theme as the only style sources.
        super(context, attrs, defStyleAttr, 0);
        applyStyleAttributes(context, attrs);
    }

    private void applyFontColors(Context context, FontType fontType) {
        MobileConfig mobileConfig = SessionState.mobileConfig;
        if (mobileConfig != null &&
                mobileConfig.getBrandingConfig() != null) {
            Integer fontColor = fontType.getFontColor(context);
            if (fontColor != null) {
                setTextColor(fontColor);
            }
            // The hint color also tints the existing background drawable with SRC_ATOP. The null
            // check covers views that have no background.
            Integer hintFontColor = fontType.getFontHintColor(context);
            if (hintFontColor != null) {
                setHintTextColor(hintFontColor);
                if (getBackground() != null) {
                    getBackground().mutate().setColorFilter(hintFontColor, PorterDuff.Mode.SRC_ATOP);
                }
            }

            // This runs after the hint tint, so when a background color is given, the view ends
            // with that color set as its background.
            Integer buttonBackgroundColor = fontType.getBackgroundColor(context);
            if (buttonBackgroundColor != null) {
                setBackgroundColor(buttonBackgroundColor);
            }
        }
    }

}
