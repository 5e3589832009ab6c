/*
 * CheckedTextView that carries a location type string and colors its text and check mark from
 * branding. All three constructors call applyStyleAttributes. It reads a font style from XML (Text
 * when there are no attributes) and passes the resulting FontType to applyFontColors. When both
 * the session config and its branding config exist, the font color is applied. On API 21 and up,
 * the check mark also gets a tint that depends on the enabled state.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.SessionState;
import org.jhfcu.MobileBanking.R;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;

public class MobileBankingLocationType extends CheckedTextView {
    /**
     * Package-private value exposed through the getter and setter below; nothing in this class
     * reads it otherwise.
     */
    String locationTypeValue;

    public MobileBankingLocationType(Context context) {
        super(context);
        // This constructor does not chain to the others, so it calls the style step directly with
        // null attributes.
        applyStyleAttributes(context, null);
    }

    public String getLocationTypeValue() {
        return locationTypeValue;
    }

    public void setLocationTypeValue(String locationTypeValue) {
        this.locationTypeValue = locationTypeValue;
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

    public MobileBankingLocationType(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyleAttributes(context, attrs);
    }

    public MobileBankingLocationType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

            // setCheckMarkTintList exists only from API 21, so older versions keep the default
            // check mark color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Integer buttonTintColor;
                // The White font type gets opaque white in ARGB; every other type uses the theme
                // accent color.
                if (fontType == FontType.White) {
                    buttonTintColor = 0xFFFFFFFF;
                } else {
                    buttonTintColor = BrandingColors.getThemeAccentColor(context);
                }

                // The tint is applied only when a font color was resolved. Entries match in list
                // order: disabled views get a transparent check mark and enabled ones get
                // buttonTintColor.
                if (fontColor != null) {
                    setCheckMarkTintList(new ColorStateList(
                            new int[][]{
                                    new int[]{-android.R.attr.state_enabled},
                                    new int[]{android.R.attr.state_enabled}
                            },
                            new int[]{
                                    android.graphics.Color.TRANSPARENT,
                                    buttonTintColor,
                            }
                    ));
                }
            }

        }
    }
}
