/*
 * Android's Parcelable machinery uses this to rebuild a CardControlMerchantStateList from a Parcel
 * through its Parcel constructor and to allocate arrays of that type on request.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlMerchantStateListCreator implements Parcelable.Creator<CardControlMerchantStateList> {

    CardControlMerchantStateListCreator() {
    }

    public CardControlMerchantStateList createFromParcel(Parcel in) {
        return new CardControlMerchantStateList(in);
    }

    public CardControlMerchantStateList[] newArray(int size) {
        return new CardControlMerchantStateList[size];
    }
}
