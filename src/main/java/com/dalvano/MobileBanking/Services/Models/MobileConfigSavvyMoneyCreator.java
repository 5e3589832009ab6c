/*
 * Rebuilds a MobileConfigSavvyMoney from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigSavvyMoney arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSavvyMoneyCreator implements Parcelable.Creator<MobileConfigSavvyMoney> {
    @Override
    public MobileConfigSavvyMoney createFromParcel(Parcel source) {
        return new MobileConfigSavvyMoney(source);
    }

    @Override
    public MobileConfigSavvyMoney[] newArray(int size) {
        return new MobileConfigSavvyMoney[size];
    }
}
