/*
 * Holds the list of single-sign-on providers for a credit card, passed as a Parcelable whose only
 * content is a typed list rebuilt with CreditCardSSOProvider.CREATOR.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CreditCardSSO implements Parcelable {

    /**
     * Public, so callers can read it directly and bypass the null-to-empty handling in
     * getProviders.
     */
    public ArrayList<CreditCardSSOProvider> providers;

    public CreditCardSSO() {}

    public ArrayList<CreditCardSSOProvider> getProviders() {
        // Returns a new unstored empty list when the field is null, so adding to it has no effect
        // on this object.
        return providers == null ? new ArrayList<>() : providers;
    }

    public void setProviders(ArrayList<CreditCardSSOProvider> providers) {
        this.providers = providers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(providers);
    }

    public static final Creator<CreditCardSSO> CREATOR = new CreditCardSSOCreator();

    public CreditCardSSO(Parcel in) {
        // The list is allocated before being filled, so it is non-null after unparcelling.
        this.providers = new ArrayList<>();
        in.readTypedList(providers, CreditCardSSOProvider.CREATOR);
    }
}
