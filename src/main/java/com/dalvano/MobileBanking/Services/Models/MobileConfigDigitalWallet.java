package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Digital wallet settings. Parcel order: enabled, packageName, popupEnabled,
 * timeBeforeRepeatPopup. The constructor reads them back in that order.
 */
public class MobileConfigDigitalWallet implements Parcelable {
    //region Member Variables
    private boolean enabled;
    private String packageName;
    private boolean popupEnabled;
    private int timeBeforeRepeatPopup;

    //endregion

    //region Public Functions
    public String getPackageName() { return packageName; }
    /**
     * Stored and parcelled as a raw int with no range check. It is 0 when never set.
     */
    public int getTimeBeforeRepeatPopup() { return timeBeforeRepeatPopup; }
    public boolean isEnabled() { return enabled; }
    public boolean isPopupEnabled() { return popupEnabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public void setPopupEnabled(boolean popupEnabled) { this.popupEnabled = popupEnabled; }
    public void setTimeBeforeRepeatPopup(int timeBeforeRepeatPopup) {
        this.timeBeforeRepeatPopup = timeBeforeRepeatPopup;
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
        // Flags are written as 0 for true and 1 for false. The constructor treats only 0 as true.
        dest.writeInt(enabled ? 0 : 1);
        dest.writeString(packageName);
        dest.writeInt(popupEnabled ? 0 : 1);
        // The int is written as it is, not inverted like the flags, and read back unchanged.
        dest.writeInt(timeBeforeRepeatPopup);
    }

    public static final Parcelable.Creator<MobileConfigDigitalWallet> CREATOR = new MobileConfigDigitalWalletCreator();

    private static class MobileConfigDigitalWalletCreator implements Creator<MobileConfigDigitalWallet> {
        public MobileConfigDigitalWallet createFromParcel(Parcel source) { return new MobileConfigDigitalWallet(source); }
        public MobileConfigDigitalWallet[] newArray(int size) { return new MobileConfigDigitalWallet[size]; }
    }

    //Only used internally.
    MobileConfigDigitalWallet() { }

    MobileConfigDigitalWallet(Parcel in) {
        // Reads mirror the writes: flag, string, flag, int.
        enabled = (in.readInt() == 0);
        packageName = in.readString();
        popupEnabled = (in.readInt() == 0);
        timeBeforeRepeatPopup = in.readInt();
    }
    //endregion
}
