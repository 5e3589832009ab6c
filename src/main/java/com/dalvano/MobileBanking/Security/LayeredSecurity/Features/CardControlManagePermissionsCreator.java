/*
 * Turns a Parcel back into a CardControlManagePermissions by passing it to that class's Parcel
 * constructor, and allocates correctly typed arrays when Android's Parcelable machinery asks for
 * them.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class CardControlManagePermissionsCreator implements Parcelable.Creator<CardControlManagePermissions> {

    CardControlManagePermissionsCreator() {
    }

    public CardControlManagePermissions createFromParcel(Parcel in) {
        return new CardControlManagePermissions(in);
    }

    public CardControlManagePermissions[] newArray(int size) {
        return new CardControlManagePermissions[size];
    }
}
