/*
 * Used as Marketing.CREATOR to restore a Marketing from a Parcel through its protected
 * constructor.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class MarketingCreator implements Parcelable.Creator<Marketing> {
    @Override
    public Marketing createFromParcel(Parcel in) {
        return new Marketing(in);
    }

    @Override
    public Marketing[] newArray(int size) {
        // Slots start null.
        return new Marketing[size];
    }
}
