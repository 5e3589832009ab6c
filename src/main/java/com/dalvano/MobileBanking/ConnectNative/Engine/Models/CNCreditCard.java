/*
 * Adds no fields or behaviour of its own. isDebitCard stays false as inherited, and the Parcel
 * constructor reads only the inherited fields.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A member card from the creditCards list.
 */
public class CNCreditCard extends CNMemberCard {

    public static final Parcelable.Creator<CNCreditCard> CREATOR = new CreditCardCreator();

    public CNCreditCard() {}

    CNCreditCard(Parcel in) {
        super(in);
    }
}
