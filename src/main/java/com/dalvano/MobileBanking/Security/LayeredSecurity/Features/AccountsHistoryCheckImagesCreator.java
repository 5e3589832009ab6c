/*
 * Parcelable.Creator for AccountsHistoryCheckImages: createFromParcel passes the Parcel to that
 * class's Parcel constructor, and newArray returns an array of the requested size with every slot
 * null.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountsHistoryCheckImagesCreator implements Parcelable.Creator<AccountsHistoryCheckImages> {

    @Override
    public AccountsHistoryCheckImages createFromParcel(Parcel source) {
        return new AccountsHistoryCheckImages(source);
    }

    @Override
    public AccountsHistoryCheckImages[] newArray(int size) {
        return new AccountsHistoryCheckImages[size];
    }

}
