/*
 * Rebuilds BillPayMakePayment objects from a Parcel for Android's Parcelable machinery by passing
 * the Parcel to that type's Parcel constructor, and makes arrays of nulls of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class BillPayMakePaymentCreator implements Parcelable.Creator<BillPayMakePayment>
{
    @Override
    public BillPayMakePayment createFromParcel(Parcel in)
    {
        return new BillPayMakePayment(in);
    }

    @Override
    public BillPayMakePayment[] newArray(int size)
    {
        return new BillPayMakePayment[size];
    }
}
