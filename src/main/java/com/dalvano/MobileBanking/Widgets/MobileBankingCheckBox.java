/*
 * AppCompat check box whose text color and box tint come from branding when a session config with
 * branding is loaded. The constructors read the font style from XML, fall back to FontType.Text,
 * and pass the type to applyFontColors. The box is tinted opaque white for the White type and the
 * theme accent color otherwise, and it turns transparent when disabled.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.SessionState;
import org.jhfcu.MobileBanking.R;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;

public class MobileBankingCheckBox extends AppCompatCheckBox {
    public MobileBankingCheckBox(Context context) {
        // Passes null attributes to the two-argument constructor, which applies the checkbox style
        // and the Text font type.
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

    public MobileBankingCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkboxStyle);
        applyStyleAttributes(context, attrs);
    }

    public MobileBankingCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyleAttributes(context, attrs);
    }

    /**
     * Nothing changes unless both the session config and its branding config exist.
     */
    private void applyFontColors(Context context, FontType fontType) {
        MobileConfig mobileConfig = SessionState.mobileConfig;
        if (mobileConfig != null &&
                mobileConfig.getBrandingConfig() != null) {
            Integer fontColor = fontType.getFontColor(context);
            if (fontColor != null) {
                setTextColor(fontColor);
            }

            Integer buttonTintColor;

            // 0xFFFFFFFF is fully opaque white in ARGB.
            if (fontType == FontType.White) {
                buttonTintColor = 0xFFFFFFFF;
            } else {
                buttonTintColor = BrandingColors.getThemeAccentColor(context);
            }

            // The tint list is set only when a font color was found, so a type with no font color
            // keeps the default box tint.
            if (fontColor != null) {
                // Entries are matched in order. A view that is not enabled hits the first state
                // set and draws a transparent box; an enabled view hits the second and gets
                // buttonTintColor.
                setSupportButtonTintList(new ColorStateList(
                        new int[][]{
                                new int[]{-android.R.attr.state_enabled},
                                new int[]{android.R.attr.state_enabled}
                        },
                        new int[]{
                                Color.TRANSPARENT,
                                buttonTintColor,
                        }
                ));
            }

        }
    }

    private void setFontFace(FontType fontType) {
    }
}
