/*
 * Parcelable.Creator for AccountsPromotion: createFromParcel hands the Parcel to that class's
 * Parcel constructor, and newArray returns a null-filled array of the requested size.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountsPromotionCreator implements Parcelable.Creator<AccountsPromotion> {

    @Override
    public AccountsPromotion createFromParcel(Parcel source) {
        return new AccountsPromotion(source);
    }

    @Override
    public AccountsPromotion[] newArray(int size) {
        return new AccountsPromotion[size];
    }

}
