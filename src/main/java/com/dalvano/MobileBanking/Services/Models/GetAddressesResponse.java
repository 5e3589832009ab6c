/*
 * Carries a list of addresses plus a change-permission flag, written as an int flag followed by a
 * typed list of Address entries.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.Address;

import java.util.ArrayList;

public class GetAddressesResponse extends WebApiResponseBase implements Parcelable {
    private ArrayList<Address> addresses;
    private boolean canChangeAddress;

    public GetAddressesResponse() {
    }

    public boolean canChangeAddress() {
        return this.canChangeAddress;
    }

    public ArrayList<Address> getAddresses() {
        return this.addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public void setCanChangeAddress(boolean canChangeAddress) {
        this.canChangeAddress = canChangeAddress;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Uses the same flag encoding as the other responses here: 0 means true and -1 means
        // false.
        out.writeInt(!this.canChangeAddress ? -1 : 0);
        // writeTypedList writes no per-element class names, so the reader must supply
        // Address.CREATOR to rebuild each entry.
        out.writeTypedList(this.addresses);
    }

    public static final Creator<GetAddressesResponse> CREATOR = new GetAddressesResponseCreator();

    public GetAddressesResponse(Parcel in) {
        super(in);
        boolean canChange = false;
        if (in.readInt() == 0) {
            canChange = true;
        }
        this.canChangeAddress = canChange;
        // readTypedList fills a list it is given, so the list is allocated first; after decoding,
        // the field always refers to a list instance, even though the setter accepts null.
        this.addresses = new ArrayList<>();
        in.readTypedList(this.addresses, Address.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
