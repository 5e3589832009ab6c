/*
 * Builds a single configurable button from a JSON config. render first resolves colors and the
 * typeface from either an inline "theme" object or a named style key. It then inflates the layout,
 * paints a rounded, tinted background with a ripple on newer platforms, and adds the view to the
 * parent. The accessory slot holds either a font-icon bitmap or a progress spinner, swapped by
 * showAccessoryIcon and showProgressBar. Width is applied later through a posted WidthUpdater, and
 * taps reach the caller's Callback through LegacyTooClickListener, which reads the callback field
 * when the tap happens.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts.CNClickableRelativeLayout;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DisplayFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

@Deprecated
public class CNButtonLegacyToo {
    /**
     * Default margin in dp, converted to pixels into marginPx during buildView; setMargins uses it
     * as the floor for every side.
     */
    private static int marginDp = 8;
    /**
     * Upper bound in dp that WidthUpdater applies to any requested width other than -1.
     */
    static int maxWidthDp = 288;
    /**
     * Package-visible so LegacyTooClickListener can read it on each tap; set by render.
     */
    Callback callback;
    protected JSONObject config;
    private int backgroundColor;
    private int rippleColor;
    private int textColor;
    private int marginPx;
    private Typeface typeface;
    /**
     * The inflated root; null until render runs, and setWidth and setMargins do nothing while it
     * is null.
     */
    View view;
    private FrameLayout accessoryContainer;
    private ImageView accessoryIcon;
    private ProgressBar progressBar;

    /**
     * Replaces whatever sits in the accessory slot with the spinner; render must have run first,
     * since both the container and the spinner are created in buildView.
     */
    public final void showProgressBar() {
        this.accessoryContainer.removeAllViews();
        this.accessoryContainer.addView(this.progressBar);
    }

    /**
     * Builds a 24dp square indeterminate spinner tinted with the label color so it matches the
     * text beside it.
     */
    private void createProgressBar(Context context, int rgb) {
        int sizePx = DialogHelper.dpToPixels(context, 24);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sizePx, sizePx);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(layoutParams);
        progressBar.getIndeterminateDrawable().setColorFilter(rgb, android.graphics.PorterDuff.Mode.SRC_IN);
    }

    public CNButtonLegacyToo(JSONObject config) { this.config = config; }

    /**
     * Styling must finish before buildView, because buildView reads typeface, backgroundColor,
     * rippleColor and textColor. An inline theme wins over buttonStyleKey when both are present.
     */
    public void render(ActivityMobileBanking context, ViewGroup parentView, Callback callback) {
        this.callback = callback;
        if (this.config.has("theme")) {
            this.applyStyle(context, this.config.optJSONObject("theme"));
        } else {
            JSONObject config = this.config;
            this.applyStyleKey(context, config != null ? config.optString("buttonStyleKey") : null);
        }

        this.buildView(context, parentView);
    }

    /**
     * Restores the icon after showProgressBar; when the config had no accessory the slot is simply
     * left empty.
     */
    public final void showAccessoryIcon() {
        this.accessoryContainer.removeAllViews();
        if (this.accessoryIcon != null) this.accessoryContainer.addView(this.accessoryIcon);
    }

    private void applyStyleKey(Context context, String styleKey) { this.applyStyle(context, ThemeUtility.getStyle(styleKey)); }

    /**
     * The ripple color is derived from the same background string as the fill, so pressed feedback
     * matches the button's color.
     */
    private void applyStyle(Context context, JSONObject style) {
        typeface = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
        String bgRgba = JsonUtility.getFragmentString(style, "backgroundColor");
        backgroundColor = ThemeUtility.parseColor(bgRgba);
        rippleColor = ThemeUtility.getRippleColor(context, bgRgba);
        textColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(style, "fontColor"));
    }

    private void buildView(ActivityMobileBanking activity, ViewGroup parentView) {
        marginPx = DialogHelper.dpToPixels(activity, marginDp);
        view = activity.getLayoutInflater().inflate(R.layout.cn_component_button_legacy, parentView, false);
        Number[] screenSizeDp = DisplayFormatUtility.getScreenSizeDp(activity);
        float screenWidthDp = screenSizeDp[0].floatValue();
        // The initial width is half the screen width in dp: 411dp gives 205dp, while 720dp gives
        // 360dp, which WidthUpdater caps at 288dp.
        this.setWidth(activity, (int) (screenWidthDp / 2.0F));
        CNClickableRelativeLayout root = view.findViewById(R.id.ButtonComponent);
        // mutate gives this button its own drawable state, so the color filter does not tint other
        // users of the rounded_corners resource.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.rounded_corners).mutate();
        drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the same tinted drawable serves as content and mask, so the
            // ripple stays inside the rounded shape; older platforms get the plain tinted shape.
            root.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor}), drawable, drawable));
        } else {
            root.setBackground(drawable);
        }

        root.setOnClickListener(new LegacyTooClickListener(this));
        TextView buttonLabel = view.findViewById(R.id.ButtonComponent_Label);
        buttonLabel.setText(config.optString("text"));
        buttonLabel.setTypeface(typeface);
        buttonLabel.setTextColor(textColor);
        buttonLabel.setTextSize(16);
        this.accessoryContainer = view.findViewById(R.id.ButtonComponent_Accessory);
        JSONObject accessory = config.optJSONObject("accessory");
        if (accessory != null) {
            this.accessoryContainer.removeAllViews();
            accessoryIcon = new ImageView(activity);
            // Hyphens become underscores before the FontIcons lookup, so "arrow-right" becomes
            // "arrow_right"; the bitmap uses the label color at size 16.
            String iconKey = accessory.optString("icon").replace('-', '_');
            Bitmap iconBitmap = FontIcons.createIconBitmap(activity, iconKey, textColor, 16);
            this.accessoryIcon.setImageBitmap(iconBitmap);
            this.accessoryContainer.addView(accessoryIcon);
        }

        // The spinner is prepared now but only enters the accessory slot when showProgressBar is
        // called.
        this.createProgressBar(activity, this.textColor);
        parentView.addView(view);
    }

    /**
     * Posting defers the change until the view's message queue runs, so during render it applies
     * after buildView has added the view to its parent; a call before render is ignored.
     */
    public final void setWidth(Context context, int widthDp) {
        if (view != null) {
            view.post(new WidthUpdater(this, widthDp, context));
        }
    }

    // Margins are never smaller than the default margin.
    public final void setMargins(int left, int top, int right, int bottom) {
        if (view != null) {
            // Each side is clamped separately: with marginPx at 16, setMargins(0, 20, 0, 40)
            // applies 16, 20, 16, 40.
            int finalLeft = left < marginPx ? marginPx : left;
            int finalTop = top < marginPx ? marginPx : top;
            int finalRight = right < marginPx ? marginPx : right;
            int finalBottom = bottom < marginPx ? marginPx : bottom;

            // The cast requires the parent to have supplied margin-capable layout params when the
            // view was inflated.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(finalLeft, finalTop, finalRight, finalBottom);
        }
    }

    /**
     * Implemented by the host to react to a tap on the button; it receives no arguments.
     */
    public interface Callback {

        void onAction();
    }
}
