/*
 * Turns a Parcel back into an AddressCategory through its Parcel constructor, and allocates
 * AddressCategory arrays sized as the framework requests.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressCategoryCreator implements Parcelable.Creator<AddressCategory>
{

    @Override
    public AddressCategory createFromParcel(Parcel source)
    {
        return new AddressCategory(source);
    }

    @Override
    public AddressCategory[] newArray(int size)
    {
        return new AddressCategory[size];
    }
}
