/*
 * A deprecated AppCompatButton base that records the text size it had when initialize ran and
 * holds a scale factor, both read by subclasses such as CNLogoutButton to enlarge and restore the
 * label on touch. Every constructor calls the overridable initialize hook once the superclass is
 * built.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

@Deprecated
public class CNButtonLegacy extends AppCompatButton {
    /**
     * Captured by initialize from getTextSize, in pixels; setting the text size back to this value
     * undoes any temporary enlargement.
     */
    protected float originalTextSize;
    /**
     * Stays 0 until a subclass sets it, so multiplying by it while unset would shrink the text to
     * zero.
     */
    protected float hapticFeedbackScaleFactor;

    public CNButtonLegacy(Context context) {
        super(context);
        initialize();
    }

    protected void initialize() { originalTextSize = getTextSize(); }

    public final float getHapticFeedbackScaleFactor() { return hapticFeedbackScaleFactor; }

    public final float getOriginalTextSize() { return originalTextSize; }

    public final void setHapticFeedbackScaleFactor(float hapticFeedbackScaleFactor) { this.hapticFeedbackScaleFactor = hapticFeedbackScaleFactor; }

    public final void setOriginalTextSize(float originalTextSize) { this.originalTextSize = originalTextSize; }

    public CNButtonLegacy(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
    }

    public CNButtonLegacy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize();
    }
}
