package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DocumentCenter from a parcel, reading fields in the order they were written.
 */
final class DocumentCenterCreator implements Parcelable.Creator<DocumentCenter> {

    @Override
    public DocumentCenter createFromParcel(Parcel source) {
        return new DocumentCenter(source);
    }

    @Override
    public DocumentCenter[] newArray(int size) {
        return new DocumentCenter[size];
    }

}
