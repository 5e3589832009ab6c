/*
 * Rebuilds a DocumentCenterUrl from a Parcel by passing the Parcel to its constructor, and
 * allocates null-filled DocumentCenterUrl arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class DocumentCenterUrlCreator implements Parcelable.Creator<DocumentCenterUrl> {
    @Override
    public DocumentCenterUrl createFromParcel(Parcel source) {
        return new DocumentCenterUrl(source);
    }

    @Override
    public DocumentCenterUrl[] newArray(int size) {
        return new DocumentCenterUrl[size];
    }
}
