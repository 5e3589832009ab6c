/*
 * Rebuilds SavedTransfer objects through their package-private Parcel constructor, and allocates
 * SavedTransfer arrays of the requested size for the Parcelable framework.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedTransferCreator implements Parcelable.Creator<SavedTransfer>
{

    @Override
    public SavedTransfer createFromParcel(Parcel source)
    {
        return new SavedTransfer(source);
    }

    @Override
    public SavedTransfer[] newArray(int size)
    {
        return new SavedTransfer[size];
    }
}
