/*
 * Parcelable.Creator for SendMoney: createFromParcel hands the Parcel to the SendMoney Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class SendMoneyCreator implements Parcelable.Creator<SendMoney> {

    @Override
    public SendMoney createFromParcel(Parcel source) {
        return new SendMoney(source);
    }

    @Override
    public SendMoney[] newArray(int size) {
        return new SendMoney[size];
    }

}
