package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ErrorHandler from a parcel, reading fields in the order they were written.
 */
final class ErrorHandlerCreator implements Parcelable.Creator<ErrorHandler> {

    @Override
    public ErrorHandler createFromParcel(Parcel source) {
        return new ErrorHandler(source);
    }

    @Override
    public ErrorHandler[] newArray(int size) {
        return new ErrorHandler[size];
    }

}
