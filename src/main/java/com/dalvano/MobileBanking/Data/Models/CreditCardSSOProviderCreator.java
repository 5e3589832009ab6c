package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Credit Card SSO Provider Creator class. Used for restoring instances from a Parcel.
 ***/
final class CreditCardSSOProviderCreator implements Parcelable.Creator<CreditCardSSOProvider> {

    @Override
    public CreditCardSSOProvider createFromParcel(Parcel in) {
        return new CreditCardSSOProvider(in);
    }

    @Override
    public CreditCardSSOProvider[] newArray(int size) {
        // Called when Parcel reads a typed array; every slot starts null until filled.
        return new CreditCardSSOProvider[size];
    }

}
