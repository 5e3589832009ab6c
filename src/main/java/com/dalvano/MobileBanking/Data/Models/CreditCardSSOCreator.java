package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Credit Card sso Creator class. Used for restoring instances from a Parcel.
 ***/
final class CreditCardSSOCreator implements Parcelable.Creator<CreditCardSSO> {
    @Override
    public CreditCardSSO createFromParcel(Parcel in) {
        // Delegates to the CreditCardSSO Parcel constructor; its read order must match its write
        // order.
        return new CreditCardSSO(in);
    }

    @Override
    public CreditCardSSO[] newArray(int size) {
        return new CreditCardSSO[size];
    }
}
