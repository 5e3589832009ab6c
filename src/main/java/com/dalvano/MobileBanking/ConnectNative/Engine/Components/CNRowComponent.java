/*
 * Abstract base for a row with an image on the left, subclass content in the middle and an
 * accessory on the right. bind stores the callback, resolves colors either from an inline "theme"
 * object or from the style named by "styleKey", and inflates cn_component_row. The row is then
 * optionally given a card background, has its content inserted and gets click listeners when a
 * callback exists. Finally it is added to the container and the subclass's populate runs. The
 * icon, ripple, background and click methods work on views found during bind, so they only work
 * after it.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public abstract class CNRowComponent {
    Callback callback;
    protected JSONObject data;
    protected JSONObject styleJson;
    protected Typeface regularFont;
    protected int foregroundColor;
    protected int iconColor;
    protected int successColor;
    protected int warningColor;
    protected int grayColor;
    protected FrameLayout contentLayout;
    private int backgroundColor;
    private int rippleColor;
    private Typeface semiBoldFont;
    private RelativeLayout rowLayout;
    private ImageView imageView;
    private FrameLayout accessoryLayout;
    private ImageView accessoryImage;
    private TextView textView;
    /**
     * Caller-assigned tag; nothing in this class reads it beyond getIdentifier.
     */
    private String identifier;

    public CNRowComponent(JSONObject data) {
        super();
        this.data = data;
    }

    protected abstract View createContent(ActivityMobileBanking appActivity);

    protected abstract void populate(ActivityMobileBanking appActivity);

    public String getIdentifier() {
        return identifier;
    }

    public final void clearBackground() {
        rowLayout.setBackground(null);
    }

    public final void refresh() {
        rowLayout.invalidate();
        rowLayout.requestLayout();
    }

    public void bind(ActivityMobileBanking appActivity, ViewGroup containerView, Callback callback) {
        this.callback = callback;
        // An inline "theme" object takes precedence over "styleKey".
        if (data.has("theme"))
            applyStyleObject(appActivity, data.optJSONObject("theme"));
        else {
            String styleKey = null;
            if (data != null)
                styleKey = data.optString("styleKey");
            applyStyle(appActivity, styleKey);
        }
        inflateView(appActivity, containerView);
    }

    protected void applyStyle(Context context, String styleKey) {
        JSONObject style;

        style = ThemeUtility.getStyle(styleKey);
        applyStyleObject(context, style);
    }

    /**
     * Fonts always come from the theme's regular and semi-bold weights, whatever the style says.
     */
    private void applyStyleObject(Context context, JSONObject style) {
        String bgColor;

        styleJson = style;
        regularFont = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.Regular);
        semiBoldFont = ThemeUtility.getTypeface(context, ThemeUtility.FontWeightType.SemiBold);
        bgColor = JsonUtility.getFragmentString(styleJson, "backgroundColor");
        backgroundColor = ThemeUtility.parseColor(bgColor);
        foregroundColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "foregroundColor"));
        // The ripple color is derived from the raw backgroundColor string, not from the parsed
        // color.
        rippleColor = ThemeUtility.getRippleColor(context, bgColor);
        iconColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(styleJson, "iconColor"));
        grayColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("grayColor1"));
        successColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("successColor"));
        warningColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("warningColor"));
    }

    private void inflateView(ActivityMobileBanking appActivity, ViewGroup containerView) {
        View view;
        LayoutInflater inflater = appActivity.getLayoutInflater();

        // Inflated with the container as parent but not attached; the row is added only after
        // content and listeners are in place.
        view = inflater.inflate(R.layout.cn_component_row, containerView, false);
        rowLayout = view.findViewById(R.id.RowComponent);

        if (data.optBoolean("applyBackground"))
            applyCardBackground(appActivity);
        imageView = view.findViewById(R.id.RowComponent_Image);

        contentLayout = view.findViewById(R.id.RowComponent_Content);
        contentLayout.addView(createContent(appActivity));

        accessoryLayout = view.findViewById(R.id.RowComponent_Accessory);
        accessoryImage = new ImageView(appActivity);

        textView = new TextView(appActivity);
        textView.setTextColor(foregroundColor);
        textView.setTypeface(ThemeUtility.getTypeface(appActivity, ThemeUtility.FontWeightType.Regular));
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                appActivity.getResources().getDimension(R.dimen.fontMedium));
        // The primary listener goes on the whole row and the secondary one on the accessory area,
        // only when bind received a callback.
        if (callback != null) {
            view.setOnClickListener(new RowComponentPrimaryClickListener(this));
            accessoryLayout.setOnClickListener(new RowComponentSecondaryClickListener(this));
        }
        containerView.addView(view);
        // populate runs last, so subclasses find contentLayout filled and the row already attached
        // to the container.
        populate(appActivity);
    }

    private void applyCardBackground(Context context) {
        Resources resources;
        Drawable customBackground;
        ViewGroup.MarginLayoutParams layoutParams;
        int marginSize;

        resources = context.getResources();
        // mutate keeps the tint from spreading to other users of rounded_corners.
        customBackground = resources.getDrawable(R.drawable.rounded_corners).mutate();
        customBackground.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);

        rowLayout.setBackground(customBackground);
        if (Build.VERSION.SDK_INT >= 21) {
            // setElevation takes pixels, so this is 4px of shadow, and the marginXXSmall margin on
            // every side leaves room for it.
            rowLayout.setElevation(4.0F);
            marginSize = (int) resources.getDimension(R.dimen.marginXXSmall);
            layoutParams = (ViewGroup.MarginLayoutParams) rowLayout.getLayoutParams();
            layoutParams.setMargins(marginSize, marginSize, marginSize, marginSize);
        }
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void setIconFromName(Context context, String iconName, String iconGroup) {
        // The left icon comes from the named icon group in iconColor at size 24, and the image is
        // made visible, since it may start hidden.
        Bitmap icon = FontIcons.createIconBitmap(context, iconName, iconGroup, iconColor, 24);

        imageView.setImageBitmap(icon);
        imageView.setVisibility(View.VISIBLE);
    }

    public final void setIconTinted(Context context, String iconName, int dimen) {
        // Accessory icon drawn in the row's foreground color.
        setIcon(context, iconName, foregroundColor, dimen);
    }

    public final void setIcon(Context context, String iconName, int color, int dimen) {
        Bitmap icon = FontIcons.createIconBitmap(context, iconName, color, dimen);

        setAccessoryImage(icon);
    }

    public final void setAccessoryImage(Bitmap icon) {
        accessoryLayout.removeAllViews();
        accessoryLayout.addView(accessoryImage);
        accessoryImage.setImageBitmap(null);
        if (icon != null)
            accessoryImage.setImageBitmap(icon);
    }

    public final void applyRipple() {
        final Drawable rowBackground;
        ColorStateList customRipple;

        if (Build.VERSION.SDK_INT >= 21) {
            // Resetting to the plain color first replaces any card background, so the ripple wraps
            // a flat color.
            rowLayout.setBackgroundColor(backgroundColor);
            rowBackground = rowLayout.getBackground();
            customRipple = new ColorStateList(new int[][]{new int[0]}, new int[]{rippleColor});
            // With no mask layer, the ripple is clipped to the content drawable; below API 21 the
            // background is left unchanged.
            rowLayout.setBackground(new RippleDrawable(customRipple, rowBackground, null));
        }
    }

    /**
     * Puts the plain background colour back in place of the ripple.
     */
    public final void removeRipple() {
        rowLayout.setBackgroundColor(backgroundColor);
    }

    /**
     * Removes the row's click listeners. rowLayout is the root of cn_component_row, the view bind
     * gave the primary listener.
     */
    public final void disableClick() {
        rowLayout.setOnClickListener(null);
        // Clearing the listener leaves the view clickable, so clickable is turned off explicitly
        // to stop it taking taps and showing a pressed state.
        rowLayout.setClickable(false);
        accessoryLayout.setOnClickListener(null);
        accessoryLayout.setClickable(false);
    }

    public final void setContentPadding(int horz, int vert,
                                        int horz2, int vert2) {
        // Ignored before bind, while rowLayout is still null.
        if (rowLayout != null)
            rowLayout.setPadding(horz, vert, horz2, vert2);
    }

    /**
     * Receiver passed to bind; its presence decides whether the row and accessory get click
     * listeners.
     */
    public interface Callback {
        void onPrimaryAction();

        void onSecondaryAction();
    }
}
