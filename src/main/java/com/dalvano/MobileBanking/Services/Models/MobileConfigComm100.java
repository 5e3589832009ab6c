package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Comm100 chat settings. Parcel order: enabled, url, siteId, planId. The constructor must read
 * them in that same order.
 */
public class MobileConfigComm100 implements Parcelable {
    //region Member Variables
    private boolean enabled;
    private String url;
    private String siteId;
    private String planId;
    //endregion

    //region Public Functions
    public String getPlanId() { return planId; }
    public String getSiteId() { return siteId; }
    public String getUrl() { return url; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setUrl(String url) { this.url = url; }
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
        // true is written as 0 and false as -1. The reader tests only for 0, so any non-zero value
        // reads as false.
        dest.writeInt(enabled ? 0 : -1);
        dest.writeString(url);
        dest.writeString(siteId);
        dest.writeString(planId);
    }

    public static final Parcelable.Creator<MobileConfigComm100> CREATOR = new MobileConfigComm100Creator();

    private static class MobileConfigComm100Creator implements Creator<MobileConfigComm100>
    {
        public MobileConfigComm100 createFromParcel(Parcel source) { return new MobileConfigComm100(source); }
        public MobileConfigComm100[] newArray(int size) { return new MobileConfigComm100[size]; }
    }

    //Only used internally.
    MobileConfigComm100() { }

    /**
     * Strings come back in write order: url, siteId, planId. Swapping two writes would silently
     * swap their values.
     */
    MobileConfigComm100(Parcel in) {
        enabled = (in.readInt() == 0);
        url = in.readString();
        siteId = in.readString();
        planId = in.readString();
    }
    //endregion
}
