/*
 * Parcelable.Creator for ChangeEmail: createFromParcel hands the Parcel to the ChangeEmail Parcel
 * constructor, and newArray returns a null-filled array.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

final class ChangeEmailCreator implements Parcelable.Creator<ChangeEmail> {

    @Override
    public ChangeEmail createFromParcel(Parcel source) {
        return new ChangeEmail(source);
    }

    @Override
    public ChangeEmail[] newArray(int size) {
        return new ChangeEmail[size];
    }

}
