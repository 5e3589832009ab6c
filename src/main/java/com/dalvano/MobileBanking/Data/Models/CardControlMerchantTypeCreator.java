/*
 * Parcelable factory that turns a Parcel back into a CardControlMerchantType through its Parcel
 * constructor and allocates typed arrays for bulk reads.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlMerchantTypeCreator implements Parcelable.Creator<CardControlMerchantType> {
    @Override
    public CardControlMerchantType createFromParcel(Parcel in) {
        return new CardControlMerchantType(in);
    }

    @Override
    public CardControlMerchantType[] newArray(int size) {
        return new CardControlMerchantType[size];
    }
}
