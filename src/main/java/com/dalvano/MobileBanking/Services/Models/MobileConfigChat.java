package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps the Comm100 chat settings. getComm100Config never returns null: with no nested config it
 * returns a new default MobileConfigComm100 on each call and does not store it, so edits to that
 * object are not kept.
 */
public class MobileConfigChat implements Parcelable {
    //region Member Variables
    private MobileConfigComm100 comm100;
    //endregion

    //region Public Functions
    public MobileConfigComm100 getComm100Config() {
        return (comm100 == null ? new MobileConfigComm100() : comm100);
    }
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
        // A null comm100 is written as a null marker and read back as null. The getter then
        // substitutes a default.
        dest.writeParcelable(comm100, flags);
    }

    public static final Creator<MobileConfigChat> CREATOR = new MobileConfigChatCreator();

    private static class MobileConfigChatCreator implements Creator<MobileConfigChat>
    {
        public MobileConfigChat createFromParcel(Parcel source) { return new MobileConfigChat(source); }
        public MobileConfigChat[] newArray(int size) { return new MobileConfigChat[size]; }
    }

    //Only used internally.
    MobileConfigChat() { }

    MobileConfigChat(Parcel in) {
        comm100 = in.readParcelable(MobileConfigComm100.class.getClassLoader());
    }
    //endregion
}
