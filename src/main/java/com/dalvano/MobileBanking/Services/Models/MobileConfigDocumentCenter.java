package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Document center settings. Parcel order: enabled, then authentication. getAuthentication never
 * returns null; with nothing set it returns a new, unstored default object.
 */
public class MobileConfigDocumentCenter implements Parcelable {
    //region Member Variables
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    //endregion

    //region Public Functions
    public MobileConfigAuthentication getAuthentication() { return authentication == null ? new MobileConfigAuthentication() : authentication; }
    public boolean isEnabled() { return enabled; }
    public void setAuthentication(MobileConfigAuthentication authentication) { this.authentication = authentication; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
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
        // enabled is written as 0 for true and 1 for false. The constructor counts only 0 as true.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeParcelable(authentication, flags);
    }

    public static final Parcelable.Creator<MobileConfigDocumentCenter> CREATOR = new MobileConfigDocumentCenterCreator();

    private static class MobileConfigDocumentCenterCreator implements Creator<MobileConfigDocumentCenter> {
        public MobileConfigDocumentCenter createFromParcel(Parcel source) {
            return new MobileConfigDocumentCenter(source);
        }
        public MobileConfigDocumentCenter[] newArray(int size) { return new MobileConfigDocumentCenter[size]; }
    }

    //Only used internally.
    MobileConfigDocumentCenter() { }

    MobileConfigDocumentCenter(Parcel in) {
        // The int must be read before the nested parcelable, matching writeToParcel.
        enabled = (in.readInt() == 0);
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
    }
    //endregion
}
