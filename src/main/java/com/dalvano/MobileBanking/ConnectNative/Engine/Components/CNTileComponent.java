/*
 * Abstract tile built on StyledComponent that can act as a toggle. bind renders the view through
 * the parent class, reads the starting state from "isChecked", draws the checked or plain
 * background and attaches a TileToggleClickListener that reports through Callback. Toggleable
 * tiles use the theme's primaryColor1 for icon and text and get a flat background. Other tiles get
 * a ripple drawn over their style's background color.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.FontIcons;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public abstract class CNTileComponent extends StyledComponent {
    protected Callback callback;
    boolean checked;

    public CNTileComponent(JSONObject definition) {
        super(definition);
    }

    @Override
    protected void applyStyle(Context context, JSONObject style) {
        super.applyStyle(context, style);
        // Toggleable tiles replace both the icon and the text color with the theme's
        // primaryColor1.
        if (definition.optBoolean("isToggleable"))
            iconColor = fontColor = ThemeUtility.parseColor(ThemeUtility.getThemeColor("primaryColor1"));
    }

    public void bind(ActivityMobileBanking appActivity,
                     ViewGroup containerView, Callback callback) {
        // The view must be rendered first, because applyBackground and the click listener both use
        // it.
        super.render(appActivity, containerView);
        checked = definition.optBoolean("isChecked");
        applyBackground(appActivity, checked);
        this.callback = callback;
        view.setOnClickListener(new TileToggleClickListener(this, appActivity));
    }

    protected final void setIcon(Context context, ImageView imageView) {
        setIcon(context, imageView, 20);
    }

    protected final void setIcon(Context context, ImageView imageView, int maxTextSize) {
        setIcon(context, imageView, maxTextSize, 0, 0);
    }

    protected final void setIcon(Context context, ImageView imageView, int maxTextSize, int horzCompression, int vertCompression) {
        JSONObject icon;
        String identifier;
        Bitmap bmp;
        String path;
        String iconName;
        int resourceId;

        icon = definition.optJSONObject("icon");
        // A definition without an "icon" object hides the image view.
        if (icon != null) {
            identifier = icon.optString("name");
            // Dashes become underscores to match Android resource naming, e.g. "arrow-right" looks
            // up the string resource "arrow_right".
            iconName = identifier.replace("-", "_");
            path = "fonts/fa-regular-400.otf";
            // getIdentifier returns 0 when no such string resource exists.
            resourceId = context.getResources().getIdentifier(iconName, "string", context.getPackageName());
            bmp = FontIcons.drawIcon(context, resourceId, path, iconColor, maxTextSize, horzCompression, vertCompression);
            imageView.setImageBitmap(bmp);
        } else
            imageView.setVisibility(View.GONE);
    }

    public final void applyBackground(Context context, boolean toggled) {
        Drawable fallback;
        Resources resources;
        GradientDrawable customBackground;
        ColorStateList customRipple;
        String bgColor;

        resources = context.getResources();
        fallback = resources.getDrawable(R.drawable.rounded_corners);
        // mutate gives this tile its own copy, and the cast requires rounded_corners to be a shape
        // drawable.
        customBackground = (GradientDrawable) fallback.mutate();
        if (toggled) {
            bgColor = ThemeUtility.getThemeColor("primaryColor1");
            // Checked tiles are filled with primaryColor1 adjusted by 25 via
            // ThemeUtility.adjustColor, with a 4px stroke in the unadjusted color.
            customBackground.setColor(ThemeUtility.parseColor(ThemeUtility.adjustColor(bgColor, 25)));
            customBackground.setStroke(4, ThemeUtility.parseColor(bgColor));
        } else {
            // Unchecked tiles take the style's background color as a tint, while the raw string is
            // kept for the ripple.
            bgColor = JsonUtility.getFragmentString(style, "backgroundColor");
            customBackground.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            if (!definition.optBoolean("isToggleable")) {
                // When the style has no backgroundColor, no background is set and the view keeps
                // whatever it had.
                if (bgColor != null) {
                    customRipple = new ColorStateList(new int[][]{new int[0]},
                            new int[]{ThemeUtility.getRippleColor(context, bgColor)});
                    view.setBackground(new RippleDrawable(customRipple, customBackground, customBackground));
                }
            } else
                view.setBackground(customBackground);
            // setElevation takes pixels, so every tile on API 21+ gets 4px of elevation whichever
            // branch ran.
            view.setElevation(4.0F);
        } else
            view.setBackground(customBackground);
    }

    public interface Callback {
        /**
         * Receives the tile's toggle state from the click listener attached in bind.
         */
        void onToggle(boolean currentValue);
    }
}
