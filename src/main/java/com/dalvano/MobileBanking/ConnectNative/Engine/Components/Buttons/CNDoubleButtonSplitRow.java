/*
 * Renders a row of two side-by-side buttons from a JSON config. render resolves a shared
 * background and ripple color from the row's styleKey, plus a regular typeface. buildRow then
 * inflates the row layout and binds the primary ("button") half and then the secondary
 * ("secondaryButton") half before attaching the row to the parent. Each half takes its font color
 * from its own styleKey and may show a font icon. Its click listener either hands a JSON action to
 * the Callback or navigates to a URI string.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class CNDoubleButtonSplitRow {
    /**
     * Package-visible so the split-row click listeners can read it on each tap; set in render
     * before any listener is attached.
     */
    Callback callback;
    protected Typeface regularTypeface;
    private JSONObject config;
    private int backgroundColor;
    private int rippleColor;

    public CNDoubleButtonSplitRow(JSONObject config) { this.config = config; }

    /**
     * Mirrors bindPrimaryButton, but uses the bottom-right rounded shape, its own ids, and
     * dispatches to onSecondaryAction.
     */
    private void bindSecondaryButton(ActivityMobileBanking activity, View component) {
        ViewGroup secondaryContainer = component.findViewById(R.id.DoubleButtonSplitRow_SecondaryButton);
        // Below API 21 no background is set here, so whatever the layout defines is kept.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.rounded_corners_btm_right).mutate();
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
            secondaryContainer.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor}), drawable, null));
        }

        JSONObject secondaryButton = config.optJSONObject("secondaryButton");
        // A missing secondaryButton object becomes empty: the label is empty, the icon is hidden,
        // and the null action makes taps do nothing.
        if (secondaryButton == null) secondaryButton = new JSONObject();
        Object secondaryAction = secondaryButton.opt("action");
        secondaryContainer.setOnClickListener(new SplitRowSecondaryClickListener(this, secondaryAction, activity));
        JSONObject secondaryButtonTheme = ThemeUtility.getStyle(secondaryButton.optString("styleKey"));
        int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(secondaryButtonTheme, "fontColor"));
        TextView buttonLabel = secondaryContainer.findViewById(R.id.DoubleButtonSplitRow_SecondaryButton_Label);
        // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit; passing the value as sp
        // would scale it a second time.
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontCaption1));
        buttonLabel.setText(secondaryButton.optString("text"));
        buttonLabel.setTypeface(regularTypeface);
        buttonLabel.setTextColor(fontColor);
        ImageView buttonImage = secondaryContainer.findViewById(R.id.DoubleButtonSplitRow_SecondaryButton_Icon);
        JSONObject icon = secondaryButton.optJSONObject("icon");
        // Without an icon object the image is set to GONE, so it takes no space in the layout.
        if (icon != null) {
            String iconName = icon.optString("name").replace('-', '_');
            // The icon's weight selects the font file, and the bitmap is drawn at size 10 in this
            // half's font color; "chevron-down" is looked up as "chevron_down".
            Bitmap iconBitmap = FontIcons.createIconBitmap(activity, iconName,
                    FontIcons.getFontPath(icon.optString("weight")), fontColor, 10);
            buttonImage.setImageBitmap(iconBitmap);
        } else buttonImage.setVisibility(View.GONE);
    }

    /**
     * Fonts and background must be bound before buildRow, because both halves read
     * regularTypeface, backgroundColor and rippleColor while binding.
     */
    public void render(ActivityMobileBanking activity, ViewGroup component, Callback callback) {
        this.callback = callback;
        JSONObject theme = ThemeUtility.getStyle(config.optString("styleKey"));
        bindFonts(activity);
        bindBackground(activity, theme);
        buildRow(activity, component);
    }

    private void bindFonts(Context context) { regularTypeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular); }

    /**
     * One background string feeds both the fill and the ripple color, so both halves share the
     * same look.
     */
    private void bindBackground(Context context, JSONObject theme) {
        String bgRgba = JsonUtility.getFragmentString(theme, "backgroundColor");
        backgroundColor = ThemeUtility.parseColor(bgRgba);
        rippleColor = ThemeUtility.getRippleColor(context, bgRgba);
    }

    /**
     * Inflates without attaching, so both halves are fully bound before the row is added to the
     * parent.
     */
    private void buildRow(ActivityMobileBanking activity, ViewGroup parentView) {
        View component = activity.getLayoutInflater().inflate(R.layout.cn_component_content_double_button_split_row, parentView, false);
        bindPrimaryButton(activity, component);
        bindSecondaryButton(activity, component);
        parentView.addView(component);
    }

    /**
     * Binds the left half: bottom-left rounded background, label, optional icon, and a listener
     * holding the raw "action" value, which may be a JSONObject, a String, or absent.
     */
    private void bindPrimaryButton(ActivityMobileBanking activity, View component) {
        ViewGroup primaryContainer = component.findViewById(R.id.DoubleButtonSplitRow_Button);
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.rounded_corners_btm_left).mutate();
            drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
            primaryContainer.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor}), drawable, null));
        }

        JSONObject primaryButton = config.optJSONObject("button");
        if (primaryButton == null) primaryButton = new JSONObject();
        // opt keeps the value's runtime type, so the listener can choose between the callback and
        // navigation when tapped.
        Object buttonAction = primaryButton.opt("action");
        primaryContainer.setOnClickListener(new SplitRowPrimaryClickListener(this, buttonAction, activity));
        JSONObject primaryButtonTheme = ThemeUtility.getStyle(primaryButton.optString("styleKey"));
        int fontColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(primaryButtonTheme, "fontColor"));
        TextView buttonLabel = primaryContainer.findViewById(R.id.DoubleButtonSplitRow_Button_Label);
        buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontCaption1));
        buttonLabel.setText(primaryButton.optString("text"));
        buttonLabel.setTypeface(regularTypeface);
        buttonLabel.setTextColor(fontColor);
        ImageView buttonImage = primaryContainer.findViewById(R.id.DoubleButtonSplitRow_Button_Icon);
        JSONObject icon = primaryButton.optJSONObject("icon");
        if (icon != null) {
            String iconName = icon.optString("name").replace('-', '_');
            Bitmap iconBitmap = FontIcons.createIconBitmap(activity, iconName,
                    FontIcons.getFontPath(icon.optString("weight")), fontColor, 10);
            buttonImage.setImageBitmap(iconBitmap);
        } else buttonImage.setVisibility(View.GONE);
    }

    /**
     * Receives JSON actions from either half; String actions never reach it because the listeners
     * navigate directly.
     */
    public interface Callback {
        void onSecondaryAction(JSONObject action);

        void onPrimaryAction(JSONObject action);
    }
}
