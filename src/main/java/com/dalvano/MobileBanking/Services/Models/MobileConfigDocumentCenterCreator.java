/*
 * Creates MobileConfigDocumentCenter instances from a parcel by delegating to its Parcel
 * constructor, and allocates null-filled typed arrays of the requested size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class MobileConfigDocumentCenterCreator implements Parcelable.Creator<MobileConfigDocumentCenter> {
    public MobileConfigDocumentCenter createFromParcel(Parcel source) {
        return new MobileConfigDocumentCenter(source);
    }

    public MobileConfigDocumentCenter[] newArray(int size) {
        return new MobileConfigDocumentCenter[size];
    }
}
