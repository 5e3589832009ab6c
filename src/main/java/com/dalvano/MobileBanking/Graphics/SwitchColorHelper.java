package com.dalvano.MobileBanking.Graphics;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.SessionState;

import org.jhfcu.MobileBanking.R;

/**
 * Applies branding colors to activity windows and SwitchCompat thumbs and tracks.
 */
public class SwitchColorHelper {
    /**
     * The status bar is recolored only on API 21+ and only when a branding config is present.
     * Otherwise it keeps the theme's color.
     */
    public static void applyActivityTheme(Activity activity) {
        // Color the status bar
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MobileConfig config = SessionState.mobileConfig;
            if (config != null && config.getBrandingConfig() != null) {
                // setStatusBarColor has no visible effect unless the window draws its own system
                // bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(BrandingColors.getAppStatusBarColor(activity));
            }
        }

        // The bundled background stays unless
        // SessionState's branding config has a non-empty background. The override color itself is
        // read via Branding.getConfig() inside BrandingColors.
        int backgroundColor = ContextCompat.getColor(activity, R.color.Color_AppBackground);
        if (SessionState.mobileConfig != null && SessionState.mobileConfig.getBrandingConfig() != null) {
            String bgColor = SessionState.mobileConfig.getBrandingConfig().getBackgroundColor();
            if (bgColor != null && !bgColor.isEmpty()) {
                backgroundColor = BrandingColors.getAppBackgroundColor(activity);
            }
        }

        window.getDecorView().setBackgroundColor(backgroundColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Null label and icon keep the app's own. Only the recents header color is branded.
            activity.setTaskDescription(new ActivityManager.TaskDescription(null, null, BrandingColors.getThemePrimaryColor(activity)));
        }
    }
    /**
     * Applies consistent colors to any SwitchCompat based on enabled state and toggle state
     *
     * @param context The context
     * @param switchCompat The switch to be colored
     * @param isActive Whether the switch will be active
     * @param useAccent Whether the white-track style should be used
     */
    public static void applySwitchColors(Context context, SwitchCompat switchCompat, boolean isActive, boolean useAccent) {
        // An inactive switch always gets the disabled colors, whatever useAccent says.
        if (!isActive) {
            applyDisabledSwitchColors(switchCompat);
        } else {
            if (useAccent) {
                applyAccentSwitchColors(context, switchCompat);
            } else {
                applyBrandedSwitchColors(context, switchCompat);
            }
        }
    }

    /**
     * Applies the standard branded switch colors (Primary color when enabled)
     */
    public static void applyBrandedSwitchColors(Context context, SwitchCompat switchCompat) {
        // Index 0 matches unchecked and index 1 matches checked. Every color array below must
        // follow this order.
        int[][] states = new int[][] {
            new int[] { -android.R.attr.state_checked },
            new int[] {  android.R.attr.state_checked  }
        };

        int[] thumbColors = new int[] {
            Color.WHITE,
            Color.WHITE
        };

        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getThumbDrawable()), new ColorStateList(states, thumbColors));

        // Off shows the app background and on shows the theme primary, so an unchecked track
        // blends into the screen.
        int[] trackColors = new int[] {
            BrandingColors.getAppBackgroundColor(context),
            BrandingColors.getThemePrimaryColor(context)
        };

        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getTrackDrawable()), new ColorStateList(states, trackColors));
    }

    /**
     * Applies white thumbs and a white track that turns primary when checked
     */
    private static void applyAccentSwitchColors(Context context, SwitchCompat switchCompat) {
        int[][] states = new int[][] {
            new int[] { -android.R.attr.state_checked },
            new int[] {  android.R.attr.state_checked  }
        };

        // Thumbs always stay white
        int[] thumbColors = new int[] {
            Color.WHITE,
            Color.WHITE
        };

        // Track colors change based on state
        int[] trackColors = new int[] {
            // Off state - white track
            Color.WHITE,
            // On state - use the primary color
            BrandingColors.getThemePrimaryColor(context)
        };

        // Set thumb colors using new ColorStateList
        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getThumbDrawable()), new ColorStateList(states, thumbColors));

        // Set track colors using new ColorStateList
        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getTrackDrawable()), new ColorStateList(states, trackColors));
    }

    /**
     * Applies disabled colors to switches (Gray when disabled)
     */
    private static void applyDisabledSwitchColors(SwitchCompat switchCompat) {
        // Thumb and track both use one light gray in both states, so a disabled switch shows no
        // checked difference.
        int color = Color.parseColor("#EFEFEF");

        int[][] states = new int[][] {
            new int[] { -android.R.attr.state_checked },
            new int[] {  android.R.attr.state_checked  }
        };

        // Always use disabled color regardless of checked state
        int[] trackColors = new int[] {
            color,
            color
        };

        int[] thumbColors = new int[] {
                color,
                color
        };

        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getThumbDrawable()), new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getTrackDrawable()), new ColorStateList(states, trackColors));
    }

    /**
     * Applies the given colors to switches, falling back to the branded defaults when null
     */
    public static void applyCustomSwitchColors(Context context, SwitchCompat switchCompat, int[] thumbColors, int[] trackColors) {
        int[][] states = new int[][] {
            new int[] { -android.R.attr.state_checked },
            new int[] {  android.R.attr.state_checked  }
        };

        // Default Thumb colors
        if (thumbColors == null) {
            thumbColors = new int[]{
                Color.WHITE,
                Color.WHITE
            };
        }

        // Default Track colors
        if (trackColors == null) {
            trackColors = new int[]{
                    BrandingColors.getAppBackgroundColor(context),
                    BrandingColors.getThemePrimaryColor(context)
            };
        }

        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getThumbDrawable()), new ColorStateList(states, thumbColors));
        DrawableCompat.setTintList(DrawableCompat.wrap(switchCompat.getTrackDrawable()), new ColorStateList(states, trackColors));
    }
}
