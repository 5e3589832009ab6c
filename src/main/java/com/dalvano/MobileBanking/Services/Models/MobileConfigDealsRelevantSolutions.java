package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Relevant solutions settings. Parcel order: enabled, url, authentication. The constructor must
 * read them in the same order.
 */
public class MobileConfigDealsRelevantSolutions implements Parcelable {
    //region Member Variables
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String url;
    //endregion

    //region Public Functions
    public MobileConfigAuthentication getAuthentication() {
        // Returns a fresh, unstored default when authentication is null, so changes made to that
        // object are not kept.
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
        // true is written as 0 and false as 1. The reader compares with 0, so the encodings must
        // stay in step.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeString(url);
        dest.writeParcelable(authentication, flags);
    }

    public static final Parcelable.Creator<MobileConfigDealsRelevantSolutions> CREATOR = new MobileConfigDealsRelevantSolutionsCreator();

    private static class MobileConfigDealsRelevantSolutionsCreator implements Creator<MobileConfigDealsRelevantSolutions>
    {
        public MobileConfigDealsRelevantSolutions createFromParcel(Parcel source) { return new MobileConfigDealsRelevantSolutions(source); }
        public MobileConfigDealsRelevantSolutions[] newArray(int size) { return new MobileConfigDealsRelevantSolutions[size]; }
    }

    public MobileConfigDealsRelevantSolutions() { }

    MobileConfigDealsRelevantSolutions(Parcel in) {
        // The read order matches writeToParcel. Reordering either side shifts url and
        // authentication.
        enabled = (in.readInt() == 0);
        url = in.readString();
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
    //endregion
}
