/*
 * Holds the third-party details for a credit card, currently just the single-sign-on block, and
 * passes it as a Parcelable through a single nested writeParcelable and readParcelable.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCardThirdPartyDetails implements Parcelable {

    private CreditCardSSO singleSignOn;

    public CreditCardThirdPartyDetails() {}

    public CreditCardSSO getSingleSignOn() {
        // A null value yields a new empty CreditCardSSO that is not stored, so callers always get
        // an object to read providers from.
        return singleSignOn == null ? new CreditCardSSO() : singleSignOn;
    }

    public void setSingleSignOn(CreditCardSSO singleSignOn) {
        this.singleSignOn = singleSignOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also handles a null singleSignOn, and the constructor reads back
        // whatever was written here.
        dest.writeParcelable(singleSignOn, flags);
    }

    public static final Creator<CreditCardThirdPartyDetails> CREATOR = new CreditCardThirdPartyDetailsCreator();

    public CreditCardThirdPartyDetails(Parcel in) {
        // Uses CreditCardSSO's class loader to rebuild the nested object.
        this.singleSignOn =  in.readParcelable(CreditCardSSO.class.getClassLoader());
    }
}
