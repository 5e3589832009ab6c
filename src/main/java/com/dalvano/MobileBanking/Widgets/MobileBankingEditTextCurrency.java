/*
 * Amount entry field that routes typed text through a CurrencyTextWatcher and keeps the caret at
 * the end with the cursor hidden. Every constructor path reaches initFromAttributes, which does
 * four things: installs the watcher with a CurrencyShakeListener, hides the cursor, reads the font
 * style and applies branding colors. After construction, setHideCents and setMaximumAmount forward
 * settings to that watcher.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dalvano.MobileBanking.SessionState;
import org.jhfcu.MobileBanking.R;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;

import java.math.BigDecimal;

public class MobileBankingEditTextCurrency extends EditText {
    public MobileBankingEditTextCurrency(Context context) {
        // Delegates with null attributes, so the watcher is still installed and the Text font type
        // applies.
        this(context, null);
    }

    /**
     * Assigned by installTextWatcher during construction. While it is null, the setters below
     * forward nothing.
     */
    private CurrencyTextWatcher textWatcher;

    private void initFromAttributes(Context context, AttributeSet attrs)
    {
        installTextWatcher();
        setCursorVisible(false);

        FontType fontType = FontType.Text;
        if (attrs!=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MobileBankingWidgets);

            String fontStyle = typedArray.getString(0);
            fontType = FontType.getFontType(fontStyle);
            typedArray.recycle();
        }

        applyFontColors(context, fontType);
    }

    // Keeps the caret pinned to the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null) {
            // Any selection other than a collapsed caret at the end is replaced by one at
            // text.length(), and super is not called for the rejected selection. For example, a
            // tap at index 2 of "12.50" moves the caret to index 5.
            if (selStart != text.length() || selEnd != text.length()) {
                setSelection(text.length(), text.length());
                return;
            }
        }

        super.onSelectionChanged(selStart, selEnd);
    }

    public final void setHideCents(boolean hideCents) {
        if(textWatcher != null) {
            // Forwards whole-number mode to the watcher; with no watcher the call does nothing.
            textWatcher.setWholeNumbers(hideCents);
        }
    }

    public final void setMaximumAmount(BigDecimal value) {
        if(textWatcher != null) {
            // Forwards the upper limit to the watcher; with no watcher the call does nothing.
            textWatcher.setMaxValue(value);
        }
    }

    /**
     * On this path the watcher, the hidden cursor, font attributes and branding colors are all set.
     */
    public MobileBankingEditTextCurrency(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        initFromAttributes(context, attrs);
    }

    @TargetApi(21)
    public MobileBankingEditTextCurrency(Context context, AttributeSet attrs, int defStyleAttr) {
        // Delegates to the four-argument constructor with defStyleRes 0, so initFromAttributes
        // runs once, there.
        this(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public MobileBankingEditTextCurrency(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs);
    }


    private void applyFontColors(Context context, FontType fontType) {
        MobileConfig mobileConfig = SessionState.mobileConfig;
        if (mobileConfig != null &&
                mobileConfig.getBrandingConfig() != null) {
            Integer fontColor = fontType.getFontColor(context);
            if (fontColor != null) {
                setTextColor(fontColor);
            }

            // A null background color from the font type leaves the existing background drawable
            // in place.
            Integer buttonBackgroundColor = fontType.getBackgroundColor(context);
            if (buttonBackgroundColor != null) {
                setBackgroundColor(buttonBackgroundColor);
            }
        }
    }


    private void installTextWatcher()
    {
        textWatcher = new CurrencyTextWatcher(this);
        CurrencyShakeListener listener = new CurrencyShakeListener(this);
        // The listener is attached before the watcher is registered with addTextChangedListener,
        // so it is in place for the first text change.
        textWatcher.setListener(listener);
        addTextChangedListener(textWatcher);
    }

    private void setFontFace(FontType fontType) {
    }
}
