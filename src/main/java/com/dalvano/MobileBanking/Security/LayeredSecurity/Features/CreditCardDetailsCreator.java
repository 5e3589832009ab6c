package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds CreditCardDetails from a parcel, reading fields in the order they were written.
 */
final class CreditCardDetailsCreator implements Parcelable.Creator<CreditCardDetails> {

    @Override
    public CreditCardDetails createFromParcel(Parcel source) {
        return new CreditCardDetails(source);
    }

    @Override
    public CreditCardDetails[] newArray(int size) {
        return new CreditCardDetails[size];
    }

}
