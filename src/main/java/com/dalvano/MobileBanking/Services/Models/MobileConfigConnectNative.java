package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Theme settings. Parcel order: defaultTheme, deployedThemesWithTitles, themeSelectorEnabled. The
 * constructor reads them in that order.
 */
public class MobileConfigConnectNative implements Parcelable {
    //region Member Variables
    private String deployedThemesWithTitles;
    /**
     * getDefaultTheme returns "Connect" only when this is null. An empty string is returned as it
     * is.
     */
    private String defaultTheme;
    private boolean themeSelectorEnabled;
    //endregion

    //region Public Functions
    public String getDefaultTheme() { return defaultTheme == null ? "Connect" : defaultTheme; }
    /**
     * Parses the stored JSON text into a fresh JSONArray on every call. On a JSONException the
     * message is logged and an empty array is returned instead of throwing.
     */
    public JSONArray getDeployedThemes() {
        if (deployedThemesWithTitles == null) return new JSONArray();
        try {
            return new JSONArray(deployedThemesWithTitles);
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }
        return new JSONArray();
    }
    public boolean isThemeSelectorEnabled() { return themeSelectorEnabled; }
    public void setDefaultTheme(String defaultTheme) { this.defaultTheme = defaultTheme; }
    public void setDeployedThemes(String deployedThemesWithTitles) { this.deployedThemesWithTitles = deployedThemesWithTitles; }
    public void setThemeSelectorEnabled(boolean themeSelectorEnabled) { this.themeSelectorEnabled = themeSelectorEnabled; }
    //endregion

    //region Parcelable
    //Describe the kinds of special objects contained in this Parcelable's marshaled representation.
    //Typically 0 or CONTENTS_FILE_DESCRIPTOR.
    @Override
    public final int describeContents() { return 0; }

    /**
     * Flatten this object in to a Parcel.
     * @param dest - The Parcel in which the object should be written.
     * @param flags - Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(defaultTheme);
        dest.writeString(deployedThemesWithTitles);
        // true is written as 0 and false as -1. The constructor counts only 0 as true.
        dest.writeInt(themeSelectorEnabled ? 0 : -1);
    }

    public static final Parcelable.Creator<MobileConfigConnectNative> CREATOR = new MobileConfigConnectNativeCreator();

    private static class MobileConfigConnectNativeCreator implements Creator<MobileConfigConnectNative>
    {
        public MobileConfigConnectNative createFromParcel(Parcel source) { return new MobileConfigConnectNative(source); }
        public MobileConfigConnectNative[] newArray(int size) { return new MobileConfigConnectNative[size]; }
    }

    public MobileConfigConnectNative() { }

    MobileConfigConnectNative(Parcel in) {
        // Reads mirror writeToParcel: both strings first, then the flag.
        defaultTheme = in.readString();
        deployedThemesWithTitles = in.readString();
        themeSelectorEnabled = (in.readInt() == 0);
    }
    //endregion
}
