/*
 * Turns brand color slots into ARGB ints for views. Each public getter passes one BrandingColor
 * slot to resolveColor, which reads the current branding config and picks a config hex string and
 * a bundled color resource for that slot. It returns the parsed hex value, or the resource color
 * when the config has none. The alias getters near the end map the names screens use onto those
 * same slots. Nothing is cached: every call reads the config again, so a changed config takes
 * effect on the next lookup.
 */
package com.dalvano.MobileBanking.Graphics;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Branding;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBranding;

import org.jhfcu.MobileBanking.R;

public class BrandingColors {
     /**
      * One constant per color slot; resolveColor pairs each with a resource and a config field. A
      * new constant needs its own case there, or it lands in the default branch and resolves to
      * transparent.
      */
     enum BrandingColor {
        AppBackground,
        AppNavigationBar,
        AppNavigationBarItem,
        AppNavigationBarTitle,
        AppMenuIcon,
        AppMenuText,
        AppStatusBar,
        AppLogoutButton,
        AppLogoutButtonText,
        
        FontHint,
        FontInverted,
        FontLight,
        FontPrimary,
        
        ListSelected,
        
        ThemeAccent,
        ThemeDisabled,
        ThemePrimary,
        ThemeList,
        ThemeSuccess,
        ThemeWarning
    }

    public static int getAppLogoutButtonColor(Context context) {
        return resolveColor(context,BrandingColor.AppLogoutButton);
    }

    public static int getAppLogoutButtonTextColor(Context context) {
        return resolveColor(context,BrandingColor.AppLogoutButtonText);
    }

    public static int getAppStatusBarColor(Context context) {
        return resolveColor(context,BrandingColor.AppStatusBar);
    }

    public static int getFontHintColor(Context context) {
        return resolveColor(context,BrandingColor.FontHint);
    }

    /**
     * Font getters on one line each behave like the others: one slot, one lookup.
     */
    public static int getFontLightColor(Context context) {return resolveColor(context,BrandingColor.FontLight);}

    public static int getFontPrimaryColor(Context context) {return resolveColor(context,BrandingColor.FontPrimary);}

    public static int getThemeAccentColor(Context context) {
        return resolveColor(context,BrandingColor.ThemeAccent);
    }

    public static int getThemeDisabledColor(Context context) {
        return resolveColor(context,BrandingColor.ThemeDisabled);
    }

    public static int getThemeListColor(Context context) {
        return resolveColor(context,BrandingColor.ThemeList);
    }

    public static int getThemePrimaryColor(Context context) {
        return resolveColor(context,BrandingColor.ThemePrimary);
    }

    public static int getThemeSuccessColor(Context context) {
        return resolveColor(context,BrandingColor.ThemeSuccess);
    }

    public static int getThemeWarningColor(Context context) {
        return resolveColor(context,BrandingColor.ThemeWarning);
    }

    public static int getAppBackgroundColor(Context context) { return resolveColor(context,BrandingColor.AppBackground); }

    // Names the card, profile and offer screens use for the slots above.
    public static int getBackgroundColor(Context context) { return getAppBackgroundColor(context); }
    /**
     * Many aliases share a slot, so they cannot be themed apart. Primary, default, enabled, title,
     * body and title-font text all resolve FontPrimary. Cell and list-item backgrounds both
     * resolve ThemeList. Changing one of those config values recolors every alias tied to it.
     */
    public static int getCellBackgroundColor(Context context) { return getThemeListColor(context); }
    public static int getPrimaryTextColor(Context context) { return getFontPrimaryColor(context); }
    public static int getDefaultTextColor(Context context) { return getFontPrimaryColor(context); }
    public static int getEnabledTextColor(Context context) { return getFontPrimaryColor(context); }
    public static int getSecondaryTextColor(Context context) { return getFontLightColor(context); }
    public static int getDisabledTextColor(Context context) { return getThemeDisabledColor(context); }
    public static int getAccentColor(Context context) { return getThemeAccentColor(context); }
    public static int getTitleTextColor(Context context) { return getFontPrimaryColor(context); }
    public static int getBodyTextColor(Context context) { return getFontPrimaryColor(context); }
    public static int getPositiveColor(Context context) { return getThemeSuccessColor(context); }
    public static int getWarningTextColor(Context context) { return getThemeWarningColor(context); }
    public static int getPrimaryColor(Context context) { return getThemePrimaryColor(context); }
    public static int getListItemBackgroundColor(Context context) { return getThemeListColor(context); }
    public static int getIconTintColor(Context context) { return getThemeAccentColor(context); }
    public static int getTitleFontColor(Context context) { return getFontPrimaryColor(context); }
    public static int getSubTitleFontColor(Context context) { return getFontLightColor(context); }
    
    /**
     * Picks the slot's resource id and hex string in the switch, then chooses between them at the
     * end. Both locals are assigned on every branch, including default, so the final check always
     * has a value to test.
     */
    private static int resolveColor(Context context, BrandingColor colorType) {
        int resource;
        String hexColor;
        // When no config is loaded, an empty MobileConfigBranding stands in so the switch can call
        // its getters without a null check. Whatever those getters return then decides whether
        // each slot falls back to its resource.
        MobileConfigBranding branding = Branding.getConfig();
        if (branding == null) {
            branding = new MobileConfigBranding();
        }

        switch (colorType) {
            case AppBackground:
                resource = R.color.Color_AppBackground;
                hexColor = branding.getBackgroundColor();
                break;
            case AppMenuIcon:
                resource = R.color.Color_AppMenuIcon;
                hexColor = branding.getMenuIconColor();
                break;
            // Menu text has no field of its own and reads the primary font color, so it always
            // matches FontPrimary when that is configured.
            case AppMenuText:
                resource = R.color.Color_AppMenuText;
                hexColor = branding.getFontColorPrimary();
                break;
            case AppNavigationBar:
                resource = R.color.Color_AppNavigationBar;
                hexColor = branding.getNavigationBarColor();
                break;
            case AppNavigationBarItem:
                resource = R.color.Color_AppNavigationBarItem;
                hexColor = branding.getNavigationBarItemColor();
                break;
            case AppNavigationBarTitle:
                resource = R.color.Color_AppNavigationBarTitle;
                hexColor = branding.getNavigationBarTitleColor();
                break;
            case AppStatusBar:
                resource = R.color.Color_AppStatusBar;
                hexColor = branding.getStatusBarColor();
                break;
            case AppLogoutButton:
                resource = R.color.Color_AppLogoutButton;
                hexColor = branding.getLogoutButtonColor();
                break;
            case AppLogoutButtonText:
                resource = R.color.Color_AppLogoutButtonText;
                hexColor = branding.getLogoutButtonTextColor();
                break;

            case FontHint:
                resource = R.color.Color_FontHint;
                hexColor = branding.getFontColorHint();
                break;
            case FontInverted:
                resource = R.color.Color_FontInverted;
                hexColor = branding.getFontColorInverted();
                break;
            case FontLight:
                resource = R.color.Color_FontLight;
                hexColor = branding.getFontColorLight();
                break;
            case FontPrimary:
                resource = R.color.Color_FontPrimary;
                hexColor = branding.getFontColorPrimary();
                break;
            case ListSelected:
                resource = R.color.Color_ListSelected;
                hexColor = branding.getSelectedListColor();
                break;
            case ThemeAccent:
                resource = R.color.Color_ThemeAccent;
                // The accent slot reads the config's secondary color, so getAccentColor and
                // getIconTintColor follow that field.
                hexColor = branding.getSecondaryColor();
                break;
            case ThemeDisabled:
                resource = R.color.Color_ThemeDisabled;
                // Disabled text and the disabled theme color come from the muted field.
                hexColor = branding.getMutedColor();
                break;
            case ThemePrimary:
                resource = R.color.Color_ThemePrimary;
                hexColor = branding.getPrimaryColor();
                break;
            case ThemeList:
                // The resource name here differs from the slot name; keep the two in step if
                // either is renamed.
                resource = R.color.Color_List;
                hexColor = branding.getListColor();
                break;
            case ThemeSuccess:
                resource = R.color.Color_ThemeSuccess;
                hexColor = branding.getSuccessColor();
                break;
            case ThemeWarning:
                resource = R.color.Color_ThemeWarning;
                hexColor = branding.getWarningColor();
                break;
            // Reached only by a constant without its own case. The empty hex string forces the
            // transparent system resource.
            default:
                resource = android.R.color.transparent;
                hexColor = "";
        }

        // Fall back to the bundled resource color when the branding config has no value
        if (hexColor == null || hexColor.isEmpty()) {
            // Null and empty both mean unset. A string of spaces is not empty, though, and goes on
            // to parseColor.
            return ContextCompat.getColor(context, resource);
        } else {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; for example "#FF0000"
            // gives 0xFFFF0000. Input it rejects throws IllegalArgumentException, which is not
            // caught here and reaches the caller.
            return Color.parseColor(hexColor);
        }
    }
}
