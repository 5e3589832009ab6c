/*
 * Base for a configurable button built from JSON: bind picks a style by the data's styleKey, then
 * inflates one of three layouts chosen by contentLayout and attaches the button at once. Attaching
 * resolves the action against the bound config and checks its isValid flags. A valid button gets a
 * click listener and the enabled style with a ripple; otherwise detach removes the listener and
 * applies the disabled style. Styling reads colors from the style JSON, tints a rounded background
 * and fills the label and optional icon. Config and style must be stored before inflation, because
 * attach runs inside inflateLayout.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ContentLayoutType;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ParserUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CNButtonComponent {
    private static final String TAG = "CNButtonComponent";
    protected JSONObject data;
    /**
     * Template source for the action, set in bind and read only by isValid.
     */
    private JSONObject config;
    protected JSONObject style;
    protected ViewGroup container;
    protected TextView label;
    protected ImageView icon;
    protected Typeface regularFont;
    protected Typeface semiBoldFont;
    private int backgroundColor;
    private int rippleColor;
    protected int fontColor;
    protected int iconColor;
    protected Callback callback;

    public CNButtonComponent(final JSONObject data) {
        this.data = data;
    }

    /**
     * Resolves the data's action against the config and returns false if any entry of the
     * resulting isValid array is not true; optBoolean yields false for entries that are not
     * booleans. No action, no isValid array or an empty array all count as valid.
     */
    private boolean isValid() {
        try {
            final JSONObject action = this.data.optJSONObject("action");
            if (action != null) {
                final JSONObject macros = ParserUtility.resolveTemplate(action, this.config);
                final JSONArray array = macros.optJSONArray("isValid");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        if (!array.optBoolean(i)) {
                            return false;
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            // A JSON error falls through to true, so a template that fails to resolve leaves the
            // button enabled.
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
        return true;
    }

    public void bind(final ActivityMobileBanking banking, final ViewGroup buttonContainer,
                     final JSONObject config, final Callback callback) {
        // Config and style are stored before inflateLayout because it calls attach, which reads
        // both through isValid and applyStyle.
        this.config = config;
        this.callback = callback;
        final String styleKey = this.data != null ? this.data.optString("styleKey") : null;
        this.style = ThemeUtility.getStyle(styleKey);
        this.inflateLayout(banking, buttonContainer);
    }

    /**
     * Builds the look for the enabled or disabled state. When disabled and the style has a
     * disabled object, that object is merged over the base style, and colors are read from the
     * merged result.
     */
    protected void applyStyle(final Context context, final boolean isEnabled) {
        try {
            JSONObject currentStyle = JsonUtility.copyJson(this.style);
            if (!isEnabled && this.style.has("disabled")) {
                final JSONObject disabledStyle = this.style.optJSONObject("disabled");
                currentStyle = JsonUtility.mergeJson(currentStyle, disabledStyle);
            }

            // Set fonts
            this.regularFont = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
            this.semiBoldFont = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.SemiBold);

            // Set colors
            final String currentBackgroundColor = JsonUtility.getFragmentString(currentStyle, "backgroundColor");
            // The background color drives both the tint and the ripple color derived from it.
            this.backgroundColor = ThemeUtility.parseColor(currentBackgroundColor);
            this.rippleColor = ThemeUtility.getRippleColor(context, currentBackgroundColor);
            final String currentFontColor = JsonUtility.getFragmentString(currentStyle, "fontColor");
            this.fontColor = ThemeUtility.parseColor(currentFontColor);
            final String currentIconColor = JsonUtility.getFragmentString(currentStyle, "iconColor");
            this.iconColor = ThemeUtility.parseColor(currentIconColor);

            // Set shape
            final Drawable background = context.getResources().getDrawable(R.drawable.rounded_corners).mutate();
            background.setColorFilter(this.backgroundColor, PorterDuff.Mode.SRC_ATOP);

            // Check version for ripple effect support
            if (isEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A single empty state set matches every state, so the ripple uses rippleColor in
                // all states.
                final ColorStateList rippleColor = new ColorStateList(new int[][]{new int[]{}},
                        new int[]{this.rippleColor});
                final RippleDrawable rippleDrawable = new RippleDrawable(rippleColor,
                        background, background);
                this.container.setBackground(rippleDrawable);
            } else {
                this.container.setBackground(background);
            }

            // Text and icon are redrawn with the colors just parsed, so disabled colors reach them
            // too.
            this.applyText();
            this.applyIcon(context, this.data.optJSONObject("icon"));
        } catch (JSONException ex) {
            AppLogger.logErrorWithTag(TAG, ex.getMessage());
        }
    }

    /**
     * Public and final, so it can be called again to re-check isValid against the stored config
     * and restyle the button.
     */
    public final void attach(final Context context) {
        if (this.isValid()) {
            this.container.setOnClickListener(new ButtonClickListener(this));
            this.applyStyle(context, true);
        } else {
            this.detach(context);
        }
    }

    /**
     * Centered and Split have their own layouts; any other constant falls through to the
     * left-aligned one. Each case fills container, label and icon, which attach and applyStyle
     * then use.
     */
    protected void inflateLayout(final ActivityMobileBanking banking, final ViewGroup container) {
        final ContentLayoutType contentLayoutType = ContentLayoutType.getEnum(
                this.data.optString("contentLayout"));
        final View child;
        switch (contentLayoutType) {
            case Centered:
                child = banking.getLayoutInflater().inflate(
                        R.layout.cn_component_button_centered, container, false);
                this.container =
                        (ViewGroup) child.findViewById(R.id.ButtonComponent_Centered);
                this.label =
                        (TextView) child.findViewById(R.id.ButtonComponent_Centered_Label);
                this.icon =
                        (ImageView) child.findViewById(R.id.ButtonComponent_Centered_Icon);
                break;
            case Split:
                child = banking.getLayoutInflater().inflate(
                        R.layout.cn_component_button_split, container, false);
                this.container =
                        (ViewGroup) child.findViewById(R.id.ButtonComponent_Split);
                this.label =
                        (TextView) child.findViewById(R.id.ButtonComponent_Split_Label);
                this.icon =
                        (ImageView) child.findViewById(R.id.ButtonComponent_Split_Icon);
                break;
            default:
                child = banking.getLayoutInflater().inflate(
                        R.layout.cn_component_button_left, container, false);
                this.container =
                        (ViewGroup) child.findViewById(R.id.ButtonComponent_Left);
                this.label =
                        (TextView) child.findViewById(R.id.ButtonComponent_Left_Label);
                this.icon =
                        (ImageView) child.findViewById(R.id.ButtonComponent_Left_Icon);
                break;
        }
        // attach runs before the child is added to the parent, so the style and click listener are
        // already in place when the view first appears.
        this.attach(banking);
        container.addView(child);
    }

    private void applyText() {
        this.label.setTextColor(this.fontColor);
        this.label.setText(this.data.optString("text"));
        this.label.setTypeface(this.regularFont);
    }

    /**
     * Hyphens in the icon name become underscores, e.g. arrow-right becomes arrow_right. The
     * bitmap is then drawn at size 16 in iconColor with the font for the given weight. Without an
     * icon object the view is set to GONE and takes no space.
     */
    private void applyIcon(final Context context, final JSONObject element) {
        if (element != null) {
            final String iconName = element.optString("name").replace('-', '_');
            final String iconWeight = element.optString("weight");
            final String fontPath = FontIcons.getFontPath(iconWeight);
            this.icon.setImageBitmap(
                    FontIcons.createIconBitmap(context, iconName, fontPath, this.iconColor, 16));
        } else {
            this.icon.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the click listener and restyles with the disabled look, which has no ripple.
     */
    public final void detach(final Context context) {
        this.container.setOnClickListener(null);
        this.applyStyle(context, false);
    }

    public interface Callback {
        void onButtonClicked();
    }
}
