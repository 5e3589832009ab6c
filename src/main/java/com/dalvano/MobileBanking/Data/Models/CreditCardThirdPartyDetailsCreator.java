package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Credit Card third party Creator class. Used for restoring instances from a Parcel.
 ***/
final class CreditCardThirdPartyDetailsCreator implements Parcelable.Creator<CreditCardThirdPartyDetails> {

    @Override
    public CreditCardThirdPartyDetails createFromParcel(Parcel in) {
        // Delegates to the Parcel constructor, which must read fields in the order
        // CreditCardThirdPartyDetails writes them.
        return new CreditCardThirdPartyDetails(in);
    }

    @Override
    public CreditCardThirdPartyDetails[] newArray(int size) {
        return new CreditCardThirdPartyDetails[size];
    }

}
