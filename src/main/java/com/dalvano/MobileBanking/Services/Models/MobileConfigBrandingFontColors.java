/*
 * Holds seven text colour strings for branding and carries them between Android components as a
 * Parcelable. Each setter stores the raw string. Each getter adds a leading "#" when the stored
 * value is non-empty and has no "#" anywhere, so callers get a hex-style string while the stored
 * value stays as given. writeToParcel and the Parcel constructor move the raw fields in one fixed
 * order, which is not the declaration order, and the two must stay in step.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigBrandingFontColors implements Parcelable {

    private String primaryColor;

    public String getPrimary() {
        // Worked example: a stored "1A2B3C" comes back as "#1A2B3C", while "#1A2B3C" is returned
        // unchanged. Null and the empty string are returned as they are, so callers must still
        // handle both.
        String formattedPrimaryColor = primaryColor;

        if(primaryColor != null && !primaryColor.isEmpty()) {
            // The test is contains, not startsWith, so a value with "#" at any position is passed
            // through untouched.
            if (!primaryColor.contains("#")) {
                formattedPrimaryColor = "#" + primaryColor;
            }
        }
        return formattedPrimaryColor;
    }

    public void setPrimary(String primary) {
        this.primaryColor = primary;
    }

    /**
     * Like every colour field here, this one keeps the value exactly as set; only the getter adds
     * the "#".
     */
    private String invertedColor;

    public String getInvertedColor() {
        String formattedInvertedColor = invertedColor;

        if(invertedColor != null && !invertedColor.isEmpty()) {
            if (!invertedColor.contains("#")) {
                formattedInvertedColor = "#" + invertedColor;
            }
        }
        return formattedInvertedColor;
    }

    public void setInvertedColor(String invertedColor) {
        this.invertedColor = invertedColor;
    }

    private String lightColor;

    public String getLightColor() {
        String formattedLightColor = lightColor;

        if(lightColor != null && !lightColor.isEmpty()) {
            if (!lightColor.contains("#")) {
                formattedLightColor = "#" + lightColor;
            }
        }
        return formattedLightColor;
    }

    public void setLightColor(String lightColor) {
        this.lightColor = lightColor;
    }

    private String hintColor;

    public String getHintColor() {
        String formattedHintColor = hintColor;

        if(hintColor != null && !hintColor.isEmpty()) {
            if (!hintColor.contains("#")) {
                formattedHintColor = "#" + hintColor;
            }
        }
        return formattedHintColor;
    }

    public void setHintColor(String hintColor) {
        this.hintColor = hintColor;
    }

    private String logoutButtonTextColor;

    public String getLogoutButtonTextColor() {
        String formattedLogoutButtonTextColor = logoutButtonTextColor;

        if(logoutButtonTextColor != null && !logoutButtonTextColor.isEmpty()) {
            if (!logoutButtonTextColor.contains("#")) {
                formattedLogoutButtonTextColor = "#" + logoutButtonTextColor;
            }
        }
        return formattedLogoutButtonTextColor;
    }

    public void setLogoutButtonTextColor(String logoutButtonTextColor) {
        this.logoutButtonTextColor = logoutButtonTextColor;
    }

    private String menuTextColor;

    public String getMenuTextColor() {
        String formattedMenuTextColor = menuTextColor;

        if(menuTextColor != null && !menuTextColor.isEmpty()) {
            if (!menuTextColor.contains("#")) {
                formattedMenuTextColor = "#" + menuTextColor;
            }
        }
        return formattedMenuTextColor;
    }

    public void setMenuTextColor(String menuTextColor) {
        this.menuTextColor = menuTextColor;
    }

    private String navigationBarTitleTextColor;

    /**
     * The getter and setter say NavigationBarTitleColor while the field is
     * navigationBarTitleTextColor; both accessors work on that one field.
     */
    public String getNavigationBarTitleColor() {
        String formattedNavigationBarTitleColor = navigationBarTitleTextColor;

        if(navigationBarTitleTextColor != null && !navigationBarTitleTextColor.isEmpty()) {
            if (!navigationBarTitleTextColor.contains("#")) {
                formattedNavigationBarTitleColor = "#" + navigationBarTitleTextColor;
            }
        }
        return formattedNavigationBarTitleColor;
    }

    public void setNavigationBarTitleColor(String navigationBarTitleTextColor) {
        this.navigationBarTitleTextColor = navigationBarTitleTextColor;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Raw values are written, so a colour without "#" travels unprefixed and gets its prefix
        // again only when read through a getter. The order here is primary, light, hint, inverted,
        // menu, navigation title, logout. It must match the reads in the Parcel constructor
        // exactly, because the strings carry no field names.
        dest.writeString(this.primaryColor);
        dest.writeString(this.lightColor);
        dest.writeString(this.hintColor);
        dest.writeString(this.invertedColor);
        dest.writeString(this.menuTextColor);
        dest.writeString(this.navigationBarTitleTextColor);
        dest.writeString(this.logoutButtonTextColor);
    }

    public MobileConfigBrandingFontColors() {
        //empty - no-op
    }

    /**
     * Android finds this public static field by name when rebuilding an instance from a Parcel.
     */
    public static final Creator<MobileConfigBrandingFontColors> CREATOR = new MobileConfigBrandingFontColorsCreator();

    /**
     * Package-private, so only code in this package can call it.
     */
    MobileConfigBrandingFontColors(Parcel in) {
        this.primaryColor = in.readString();
        this.lightColor = in.readString();
        this.hintColor = in.readString();
        this.invertedColor = in.readString();
        this.menuTextColor = in.readString();
        this.navigationBarTitleTextColor = in.readString();
        this.logoutButtonTextColor = in.readString();
    }

}
