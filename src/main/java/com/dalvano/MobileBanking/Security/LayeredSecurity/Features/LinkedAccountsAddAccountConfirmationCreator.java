package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LinkedAccountsAddAccountConfirmation through its parcel constructor. newArray returns a
 * sized array of nulls.
 */
final class LinkedAccountsAddAccountConfirmationCreator implements Parcelable.Creator<LinkedAccountsAddAccountConfirmation> {

    @Override
    public LinkedAccountsAddAccountConfirmation createFromParcel(Parcel source) {
        return new LinkedAccountsAddAccountConfirmation(source);
    }

    @Override
    public LinkedAccountsAddAccountConfirmation[] newArray(int size) {
        return new LinkedAccountsAddAccountConfirmation[size];
    }
}
