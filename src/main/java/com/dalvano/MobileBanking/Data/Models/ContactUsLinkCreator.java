/*
 * Rebuilds ContactUsLink objects by passing the Parcel to their Parcel constructor. It also
 * allocates typed arrays when the framework asks.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactUsLinkCreator implements Parcelable.Creator<ContactUsLink> {
    @Override
    public ContactUsLink createFromParcel(Parcel in) {
        return new ContactUsLink(in);
    }

    @Override
    public ContactUsLink[] newArray(int size) {
        return new ContactUsLink[size];
    }
}
