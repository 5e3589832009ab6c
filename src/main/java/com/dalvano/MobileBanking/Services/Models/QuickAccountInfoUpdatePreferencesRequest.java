/*
 * Builds a request holding a device identifier and an ordered list of sub-account identifiers
 * taken from sub-account objects. It moves both across Parcels as a string and then a string list,
 * and the Parcel constructor reads them back in that order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuickAccountInfoUpdatePreferencesRequest implements Parcelable {
    private String deviceIdentifier;
    private ArrayList<String> preferences;

    public ArrayList<String> getPreferences() { return preferences; }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    /**
     * Replaces any earlier list: each account adds its identifier in input order, keeping
     * duplicates and null identifiers. Three accounts give three entries, and an empty input gives
     * an empty list.
     */
    public void setPreferences(ArrayList<QuickAccountInfoSubAccount> accountsList) {
        preferences = new ArrayList<>();
        for(QuickAccountInfoSubAccount item : accountsList)
            preferences.add(item.getIdentifier());
    }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceIdentifier);
        dest.writeStringList(this.preferences);
    }

    public static final Creator<QuickAccountInfoUpdatePreferencesRequest> CREATOR = new QuickAccountInfoUpdatePreferencesRequestCreator();

    public QuickAccountInfoUpdatePreferencesRequest() {}

    QuickAccountInfoUpdatePreferencesRequest(Parcel obj) {
        this.deviceIdentifier = obj.readString();
        this.preferences = new ArrayList<>();
        obj.readStringList(this.preferences);
    }
    //endregion
}
