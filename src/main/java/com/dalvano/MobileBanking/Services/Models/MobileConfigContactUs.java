package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one flag that selects the new Contact Us screen. The flag is the only value in the parcel.
 */
public class MobileConfigContactUs implements Parcelable {
    //region Member Variables
    private boolean shouldUseNewContactUs;
    //endregion

    //region Setters
    public void setShouldUseNewContactUs(boolean shouldUse) {
        shouldUseNewContactUs = shouldUse;
    }
    //endregion

    //region Public Functions
    public boolean shouldUseNewContactUs() {
    	return shouldUseNewContactUs;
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
        // true is written as 0 and false as -1. The reader compares with 0, so any other value
        // means false.
        dest.writeInt(shouldUseNewContactUs ? 0 : -1);
    }

    public static final Parcelable.Creator<MobileConfigContactUs> CREATOR = new MobileConfigContactUsCreator();

    private static class MobileConfigContactUsCreator implements Creator<MobileConfigContactUs>
    {
        public MobileConfigContactUs createFromParcel(Parcel source) { return new MobileConfigContactUs(source); }
        public MobileConfigContactUs[] newArray(int size) { return new MobileConfigContactUs[size]; }
    }

    public MobileConfigContactUs() { }

    MobileConfigContactUs(Parcel in) {
        // Must stay a single readInt, to match the single writeInt in writeToParcel.
        shouldUseNewContactUs = (in.readInt() == 0);
    }
    //endregion
}
