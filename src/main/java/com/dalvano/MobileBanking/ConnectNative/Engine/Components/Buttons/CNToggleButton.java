/*
 * A two-state button component on top of CNComponentLegacy. applyStyleKey loads separate off and
 * on styles from the data's offButtonStyle and onButtonStyle keys. createContentView builds a
 * full-width button whose initial state comes from the data's isOff flag. Each state applies its
 * own font color, background tint and label text (offText or onText).
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNToggleButton extends CNComponentLegacy {
    /**
     * Kept apart from the base class's callback, because bind passes null to the superclass.
     */
    CNToggleButton.Callback callback2;
    private Button button;
    /**
     * Read with optBoolean, so a missing isOff shows the on state.
     */
    private boolean isOff;
    private JSONObject offStyle;
    private JSONObject onStyle;

    public CNToggleButton(JSONObject data) { super(data); }

    private void applyFontColor(JSONObject style) {
        String fontColorRgba = JsonUtility.getFragmentString(style, "fontColor");
        int fontColor = ThemeUtility.parseColor(fontColorRgba);
        this.button.setTextColor(fontColor);
    }

    private void showOffState() {
        this.applyFontColor(this.offStyle);
        this.applyBackground(this.offStyle);
        this.button.setText(this.data.optString("offText"));
    }

    private void showOnState() {
        this.applyFontColor(this.onStyle);
        this.applyBackground(this.onStyle);
        this.button.setText(this.data.optString("onText"));
    }

    /**
     * The base bind receives no callback; the toggle callback is stored afterwards.
     */
    public final void bind(ActivityMobileBanking activity, ViewGroup parentView, CNToggleButton.Callback callback) {
        super.bind(activity, parentView, null);
        this.callback2 = callback;
    }

    @Override
    protected final View createContentView(ActivityMobileBanking activity) {
        button = new Button(activity);
        // Fills the parent's width (-1, MATCH_PARENT) and wraps its height (-2, WRAP_CONTENT).
        button.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        button.setBackground(activity.getResources().getDrawable(R.drawable.rounded_corners_button));
        // getDimension gives pixels, so the unit is COMPLEX_UNIT_PX.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontMedium));
        button.setTypeface(regularFont);
        button.setAllCaps(false);
        button.setOnClickListener(new ToggleButtonClickListener(this));
        this.isOff = this.data.optBoolean("isOff");
        if (isOff) this.showOffState();
        else this.showOnState();
        return button;
    }

    @Override
    protected final void applyStyleKey(Context context, String key) {
        // The base style is applied first; the two state styles are then cached so changing state
        // needs no further lookups.
        super.applyStyleKey(context, key);
        offStyle = ThemeUtility.getStyle(data.optString("offButtonStyle"));
        onStyle = ThemeUtility.getStyle(data.optString("onButtonStyle"));
    }

    /**
     * Transparency is judged from the alpha pair of a nine-character "#AARRGGBB" string:
     * "#00FFFFFF" removes the background, while "#80FFFFFF" or a seven-character "#FFFFFF" tints
     * it.
     */
    private void applyBackground(JSONObject style) {
        String backgroundColorRgba = JsonUtility.getFragmentString(style, "backgroundColor");
        // A "#00......" color is fully transparent, so the background is dropped.
        if (backgroundColorRgba != null && backgroundColorRgba.length() == 9 && backgroundColorRgba.substring(1, 3).equalsIgnoreCase("00")) {
            button.setBackground(null);
            button.setAllCaps(false);
        } else {
            // SRC_ATOP confines the color to the pixels the drawable already paints, so the
            // rounded shape keeps its outline.
            button.getBackground().setColorFilter(ThemeUtility.parseColor(backgroundColorRgba), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public interface Callback {
        void onToggle();
    }
}
