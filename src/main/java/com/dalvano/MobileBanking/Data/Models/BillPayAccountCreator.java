/*
 * Lets Android recreate BillPayAccount instances from a Parcel by handing each read to the model's
 * own Parcel constructor, and sizes arrays on request.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayAccountCreator implements Parcelable.Creator<BillPayAccount> {
    @Override
    public BillPayAccount createFromParcel(Parcel in) {
        return new BillPayAccount(in);
    }

    @Override
    public BillPayAccount[] newArray(int size) {
        return new BillPayAccount[size];
    }
}
