package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Cardlytics settings. Parcel order: enabled, nearMeEnabled, authentication. The constructor must
 * read them in exactly that order.
 */
public class MobileConfigDealsCardlytics implements Parcelable {
    //region Member Variables
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private boolean nearMeEnabled;
    //endregion

    //region Public Functions
    public MobileConfigAuthentication getAuthentication() {
        // With nothing set this returns a new default object each time and does not store it, so
        // changes to it are not kept.
        return (authentication == null ? new MobileConfigAuthentication() : authentication);
    }
    public boolean isEnabled() { return enabled; }
    public boolean isNearMeEnabled() { return nearMeEnabled; }
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setNearMeEnabled(boolean nearMeEnabled) { this.nearMeEnabled = nearMeEnabled; }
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
        // Both flags are written as 0 for true and 1 for false. The reader treats only 0 as true.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeInt(nearMeEnabled ? 0 : 1);
        dest.writeParcelable(authentication, flags);
    }

    public static final Parcelable.Creator<MobileConfigDealsCardlytics> CREATOR = new MobileConfigDealsCardlyticsCreator();

    private static class MobileConfigDealsCardlyticsCreator implements Creator<MobileConfigDealsCardlytics>
    {
        public MobileConfigDealsCardlytics createFromParcel(Parcel source) { return new MobileConfigDealsCardlytics(source); }
        public MobileConfigDealsCardlytics[] newArray(int size) { return new MobileConfigDealsCardlytics[size]; }
    }

    public MobileConfigDealsCardlytics() { }

    MobileConfigDealsCardlytics(Parcel in) {
        // Two ints first, then the nested authentication, matching the write order.
        enabled = (in.readInt() == 0);
        nearMeEnabled = (in.readInt() == 0);
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
    //endregion
}
