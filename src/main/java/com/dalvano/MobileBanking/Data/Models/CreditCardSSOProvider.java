/*
 * Wraps one provider name as a raw string and converts it to the CardInfoProvider enum on demand;
 * only the raw string is parcelled.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.CardInfoProvider;

public class CreditCardSSOProvider implements Parcelable {

    /**
     * Public raw value. Reading the field directly gives the string, while getProvider gives the
     * converted enum.
     */
    public String provider;

    public CreditCardSSOProvider() {}

    public CardInfoProvider getProvider() {
        // Conversion runs on every call, so a later setProvider is reflected immediately.
        return CardInfoProvider.getEnum(provider);
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
    }

    public static final Creator<CreditCardSSOProvider> CREATOR = new CreditCardSSOProviderCreator();

    public CreditCardSSOProvider(Parcel in) {
        this.provider = in.readString();
    }
}
