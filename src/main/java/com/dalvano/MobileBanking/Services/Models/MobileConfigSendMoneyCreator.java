/*
 * Rebuilds a MobileConfigSendMoney from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled MobileConfigSendMoney arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigSendMoneyCreator implements Parcelable.Creator<MobileConfigSendMoney> {
    @Override
    public MobileConfigSendMoney createFromParcel(Parcel source) {
        return new MobileConfigSendMoney(source);
    }

    @Override
    public MobileConfigSendMoney[] newArray(int size) {
        return new MobileConfigSendMoney[size];
    }
}
