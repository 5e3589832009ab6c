/*
 * TextView that applies branding text and background colors once a session config with branding is
 * loaded. The constructors read a font style name from XML into a FontType, defaulting to Text
 * when there are no attributes. They then apply the type's font color and background color, each
 * only when it is non-null.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvano.MobileBanking.SessionState;
import org.jhfcu.MobileBanking.R;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;

public class MobileBankingTextView extends TextView {


    public MobileBankingTextView(Context context) {
        // Null attributes route through the two-argument constructor, which uses the text view
        // style, so the Text type applies.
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

    public MobileBankingTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        applyStyleAttributes(context, attrs);
    }

    @TargetApi(21)
    public MobileBankingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

            Integer buttonBackgroundColor = fontType.getBackgroundColor(context);
            if (buttonBackgroundColor != null) {
                // setBackgroundColor gives the view a plain color background in place of any
                // background from XML or the theme.
                setBackgroundColor(buttonBackgroundColor);
            }
        }
    }

    private void setFontFace(FontType fontType) {
    }
}
