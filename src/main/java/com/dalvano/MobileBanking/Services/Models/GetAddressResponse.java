/*
 * Carries an address plus a flag saying whether it may be changed, and parcels them as an int flag
 * followed by the nested Address parcelable.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.Address;

public class GetAddressResponse extends WebApiResponseBase implements Parcelable {
    private Address address;
    private boolean canChangeAddress;

    public GetAddressResponse() {
    }

    public boolean canChangeAddress() {
        return this.canChangeAddress;
    }

    public Address getAddress() {
        return this.address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCanChangeAddress(boolean canChangeAddress) {
        this.canChangeAddress = canChangeAddress;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes true as 0 and false as -1; the constructor's check for 0 reverses this.
        out.writeInt(!this.canChangeAddress ? -1 : 0);
        // writeParcelable records the class name as well, so the reader needs a class loader that
        // can resolve Address, which is why Address.class.getClassLoader() is passed on the read
        // side.
        out.writeParcelable(this.address, flags);
    }

    public static final Creator<GetAddressResponse> CREATOR = new GetAddressResponseCreator();

    public GetAddressResponse(Parcel in) {
        super(in);
        // Starts as false, so any int other than 0, including -1, decodes as false.
        boolean canChange = false;
        if (in.readInt() == 0) {
            canChange = true;
        }
        this.canChangeAddress = canChange;
        this.address = (Address) in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
