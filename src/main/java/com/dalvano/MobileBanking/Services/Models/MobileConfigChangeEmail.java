package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Change-email settings. getAuthentication never returns null: with nothing set it returns a new
 * MobileConfigAuthentication on each call and does not store it, so changes made to that object
 * are lost.
 */
public class MobileConfigChangeEmail implements Parcelable {
    //region Member Variables
    private MobileConfigAuthentication authentication;
    private boolean enabled;
    private String emailRegex;
    //endregion

    //region Public Functions
    public MobileConfigAuthentication getAuthentication() { return authentication == null ? new MobileConfigAuthentication() : authentication; }
    public String getEmailRegex() { return emailRegex; }
    public boolean isEnabled() { return enabled; }
    public void setAuthentication(MobileConfigAuthentication authentication) { this.authentication = authentication; }
    public void setEmailRegex(String emailRegex) { this.emailRegex = emailRegex; }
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
        // authentication may be null. writeParcelable records the null, and readParcelable then
        // returns null.
        dest.writeParcelable(authentication, flags);
        // Booleans are stored inverted: 0 means true and -1 means false. The reader checks only
        // for 0, so any other value reads as false.
        dest.writeInt(enabled ? 0 : -1);
        dest.writeString(emailRegex);
    }

    public static final Parcelable.Creator<MobileConfigChangeEmail> CREATOR = new MobileConfigChangeEmailCreator();

    private static class MobileConfigChangeEmailCreator implements Creator<MobileConfigChangeEmail> {
        public MobileConfigChangeEmail createFromParcel(Parcel source) { return new MobileConfigChangeEmail(source); }
        public MobileConfigChangeEmail[] newArray(int size) { return new MobileConfigChangeEmail[size]; }
    }

    public MobileConfigChangeEmail() { }

    /**
     * Reads must follow the write order exactly: authentication, enabled, emailRegex. A change on
     * one side alone shifts every later field.
     */
    MobileConfigChangeEmail(Parcel in) {
        // The class loader of MobileConfigAuthentication is passed so that its CREATOR can be
        // found while unparcelling.
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        enabled = (in.readInt() == 0);
        emailRegex = in.readString();
    }
    //endregion
}
