/*
 * Holds the card alert settings and passes them through a Parcel in the order authentication,
 * flag, map. The settings are an enabled flag, an authentication configuration and an ordered map
 * of named URLs.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

public class MobileConfigCardAlerts implements Parcelable {

    private MobileConfigAuthentication authentication;

    /**
     * A missing authentication yields a fresh default object that is not stored. Each call returns
     * a new instance, and changes made to it are lost.
     */
    public MobileConfigAuthentication getAuthentication() {
        if(authentication == null) {
            return new MobileConfigAuthentication();
        }
        return authentication;
    }

    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private LinkedHashMap<String, String> urls;

    public LinkedHashMap<String, String> getUrls() {
        return urls;
    }

    public void setUrls(LinkedHashMap<String, String> urls) {
        this.urls = urls;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.authentication, flags);
        // True is written as 0 and false as -1. The reader tests only for 0, so any other value
        // reads back as false.
        dest.writeInt(this.enabled ? 0 : -1);
        dest.writeMap(this.urls);
    }

    public MobileConfigCardAlerts() {
        //empty - no-op
    }

    public static final Creator<MobileConfigCardAlerts> CREATOR = new MobileConfigCardAlertsCreator();

    MobileConfigCardAlerts(Parcel in) {
        this.authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        this.enabled = in.readInt() == 0;
        // The map is created before readMap fills it, and as a LinkedHashMap it keeps the entries
        // in the order they were read.
        this.urls = new LinkedHashMap<>();
        in.readMap(this.urls, LinkedHashMap.class.getClassLoader());
    }

}
