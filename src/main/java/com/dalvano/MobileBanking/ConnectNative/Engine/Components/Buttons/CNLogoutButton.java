/*
 * A floating logout button built on CNButtonLegacy. initialize applies branding colors, the
 * localized logout title, a rounded tinted background, and elevation on API 21+, plus the
 * configured font family when a session config exists. Touches enlarge the label by the haptic
 * scale factor while pressed and restore it on release. Clicks are counted to decide when to show
 * a toast with instructions.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;

import org.jhfcu.MobileBanking.R;

public class CNLogoutButton extends CNButtonLegacy implements View.OnClickListener, View.OnTouchListener {
    /**
     * Counts taps since construction or the last setClickCount; it only grows, so from the third
     * tap on every tap shows the toast.
     */
    private int clickCount;

    public CNLogoutButton(Context context) {
        super(context);
        this.initialize();
    }

    /**
     * Runs from both the CNButtonLegacy constructor and this class's constructors, so every step
     * here must be repeatable; super.initialize records the text size before the title and
     * typeface are applied.
     */
    @Override
    protected void initialize() {
        super.initialize();
        Context context = this.getContext();
        // With a factor of 1.1, a 40px label grows to 44px while pressed.
        this.setHapticFeedbackScaleFactor(1.1F);
        this.setHapticFeedbackEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) { this.setElevation(6.0F); }

        this.setOnTouchListener(this);
        this.setTextColor(BrandingColors.getAppLogoutButtonTextColor(context));
        this.setText(StringResource.Logout_Title.getResourceValue());
        // mutate keeps the branding tint on this button's own copy of the shape.
        Drawable background = this.getResources().getDrawable(R.drawable.shape_rect_rnd).mutate();
        background.setColorFilter(BrandingColors.getAppLogoutButtonColor(context), PorterDuff.Mode.SRC_ATOP);
        this.setBackground(background);
        MobileConfig mobileConfig = SessionState.mobileConfig;
        // Without a session config the default typeface is kept.
        if (mobileConfig != null) {
            Typeface typeface = FontResolver.getTypeface(context, mobileConfig.getBrandingConfig().getFontFamily(), null);
            this.setTypeface(typeface);
        }
    }

    @Override
    public void onClick(View view) {
        Context context = this.getContext();
        ++this.clickCount;
        // The toast shows when preferences ask for it or once the count reaches 3; the preference
        // is then written with false.
        if (AppPreferences.shouldShowLogoutFabInstructions(context) || this.clickCount >= 3) {
            AppPreferences.setLogoutFabInstructionsShown(context, false);
            String instructions = StringResource.Logout_FabInstruction.getResourceValue();
            Toast toast = Toast.makeText(context, instructions, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Turning haptic feedback off also turns off the label scaling.
        if (this.isHapticFeedbackEnabled()) {
            switch (e.getAction()) {
                // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions, such as
                // cancel, leave the size unchanged.
                case 0: {
                    // Enlarge the label while pressed.
                    this.performHapticFeedback(1);
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getOriginalTextSize() * this.getHapticFeedbackScaleFactor());
                    return false;
                }

                case 1: {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getOriginalTextSize());
                }
            }
        }

        // Returning false leaves the event unconsumed, so normal press and click handling still
        // runs.
        return false;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    /**
     * Lets callers reset or preset the tap count that drives the toast threshold.
     */
    public final void setClickCount(int clickCount) { this.clickCount = clickCount; }

    public CNLogoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize();
    }

    public CNLogoutButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize();
    }
}
