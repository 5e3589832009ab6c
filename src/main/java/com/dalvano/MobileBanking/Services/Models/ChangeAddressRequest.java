/*
 * Wraps one Address so it can be passed as a Parcelable; the address is written as a nested
 * Parcelable and read back with Address's class loader.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.Address;

public class ChangeAddressRequest implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Creator<ChangeAddressRequest> CREATOR = new ChangeAddressRequestCreator();

    public ChangeAddressRequest() {
    }

    //region Getters
    public Address getAddress() {
        return address;
    }
    //endregion

    //region Setters
    public void setAddress(Address address) {
        this.address = address;
    }
    //endregion

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
    }

    public ChangeAddressRequest(Parcel in) {
        // readParcelable uses the class name written by writeParcelable, so a null address comes
        // back as null.
        address = in.readParcelable(Address.class.getClassLoader());
    }
    //endregion PARCELABLE

    //region PRIVATE MEMBERS
    private Address address;
    //endregion
}
