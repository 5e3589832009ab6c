/*
 * Differs from CNMemberCard only in answering true from isDebitCard. Every field and all parcel
 * handling come from the base class.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member card from the debitCards list.
 */
public class CNDebitCard extends CNMemberCard {

    @Override
    public boolean isDebitCard() { return true; }

    public static final Parcelable.Creator<CNDebitCard> CREATOR = new DebitCardCreator();

    public CNDebitCard() {}

    CNDebitCard(Parcel in) {
        super(in);
    }
}
