package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Checking rewards settings. Parcel order: enabled, url, authentication. Reads and writes must
 * change together.
 */
public class MobileConfigDealsCheckingRewards implements Parcelable {
    //region Member Variables
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String url;
    //endregion

    //region Public Functions
    public MobileConfigAuthentication getAuthentication() {
        // Never null: with nothing set, a new default object is created on each call and is not
        // stored, so edits to it are dropped.
        return (authentication == null ? new MobileConfigAuthentication() : authentication);
    }
    public String getUrl() { return url; }
    public boolean isEnabled() { return enabled; }
    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }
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
        // enabled is written inverted: 0 for true and 1 for false. The constructor maps only 0 to
        // true.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeString(url);
        dest.writeParcelable(authentication, flags);
    }

    public static final Parcelable.Creator<MobileConfigDealsCheckingRewards> CREATOR = new MobileConfigDealsCheckingRewardsCreator();

    private static class MobileConfigDealsCheckingRewardsCreator implements Creator<MobileConfigDealsCheckingRewards>
    {
        public MobileConfigDealsCheckingRewards createFromParcel(Parcel source) { return new MobileConfigDealsCheckingRewards(source); }
        public MobileConfigDealsCheckingRewards[] newArray(int size) { return new MobileConfigDealsCheckingRewards[size]; }
    }

    public MobileConfigDealsCheckingRewards() { }

    MobileConfigDealsCheckingRewards(Parcel in) {
        // Must mirror writeToParcel: the int, then the string, then the nested parcelable.
        enabled = (in.readInt() == 0);
        url = in.readString();
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
    //endregion
}
