/*
 * Holds change-of-address settings: authentication, four feature flags, a maximum address line
 * length and the list of address categories to offer. The public constructor starts the category
 * list as an empty array. The Parcel methods write authentication, the flags, the length and the
 * categories in that order. The reading constructor sizes its array from the parcelled count
 * before filling it.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigChangeAddress implements Parcelable {

    private MobileConfigAuthentication authentication;

    /**
     * Falls back to a new, unstored default when no authentication is set, so changes to the
     * returned object are lost unless passed to setAuthentication.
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

    private boolean foreignAddressEnabled;

    public boolean isForeignAddressEnabled() {
        return foreignAddressEnabled;
    }

    public void setForeignAddressEnabled(boolean foreignAddressEnabled) {
        this.foreignAddressEnabled = foreignAddressEnabled;
    }

    private boolean multipleAddressesEnabled;

    public boolean isMultipleAddressesEnabled() {
        return multipleAddressesEnabled;
    }

    public void setMultipleAddressesEnabled(boolean multipleAddressesEnabled) {
        this.multipleAddressesEnabled = multipleAddressesEnabled;
    }

    private boolean showAddressLineThree;

    public boolean showAddressLineThree() {
        return showAddressLineThree;
    }

    public void setShowAddressLineThree(boolean showAddressLineThree) {
        this.showAddressLineThree = showAddressLineThree;
    }

    private int maximumAddressLineLength;

    public int getMaximumAddressLineLength() {
        return maximumAddressLineLength;
    }

    public void setMaximumAddressLineLength(int maximumAddressLineLength) {
        this.maximumAddressLineLength = maximumAddressLineLength;
    }

    private String[] availableAddressCategories;

    public String[] getAvailableAddressCategories() {
        return availableAddressCategories;
    }

    public void setAvailableAddressCategories(String[] availableAddressCategories) {
        this.availableAddressCategories = availableAddressCategories;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.authentication, flags);
        // Same encoding as the other config models here: 0 for true, -1 for false, and read back
        // as true only for 0.
        dest.writeInt(this.enabled ? 0 : -1);
        dest.writeInt(this.foreignAddressEnabled ? 0 : -1);
        dest.writeInt(this.multipleAddressesEnabled ? 0 : -1);
        dest.writeInt(this.showAddressLineThree ? 0 : -1);
        dest.writeInt(this.maximumAddressLineLength);
        // The array must be non-null here because its length is read; the public constructor
        // starts it as an empty array.
        dest.writeInt(this.availableAddressCategories.length); // store size to re-create array
        // writeStringArray also records its own length, so the stream holds the count twice: once
        // from the line above and once inside this call.
        dest.writeStringArray(this.availableAddressCategories);

    }

    public MobileConfigChangeAddress() {
        this.availableAddressCategories = new String[0];
    }

    MobileConfigChangeAddress(Parcel in) {
        this.authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        this.enabled = in.readInt() == 0;
        this.foreignAddressEnabled = in.readInt() == 0;
        this.multipleAddressesEnabled = in.readInt() == 0;
        this.showAddressLineThree = in.readInt() == 0;
        this.maximumAddressLineLength = in.readInt();
        // The array is sized from the explicit count first, and readStringArray then reads the
        // embedded count and fills the given array, which expects the two counts to agree.
        // Example: categories {"Home", "Work"} write 2, then 2 again with the strings, and read
        // back into a new String[2].
        this.availableAddressCategories = new String[in.readInt()];
        in.readStringArray(this.availableAddressCategories);
    }

    /**
     * Android finds this public static field by name when rebuilding instances from a Parcel.
     */
    public static final Creator<MobileConfigChangeAddress> CREATOR = new MobileConfigChangeAddressCreator();

}
