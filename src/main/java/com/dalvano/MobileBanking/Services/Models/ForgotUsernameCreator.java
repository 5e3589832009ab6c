/*
 * Rebuilds a ForgotUsername from a Parcel by passing the Parcel to its constructor, and allocates
 * null-filled ForgotUsername arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class ForgotUsernameCreator implements Parcelable.Creator<ForgotUsername> {
    @Override
    public ForgotUsername createFromParcel(Parcel source) {
        return new ForgotUsername(source);
    }

    @Override
    public ForgotUsername[] newArray(int size) {
        return new ForgotUsername[size];
    }
}
