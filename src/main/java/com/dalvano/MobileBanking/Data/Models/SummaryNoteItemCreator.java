/*
 * Rebuilds SummaryNoteItem objects through their public Parcel constructor, and allocates
 * SummaryNoteItem arrays of whatever size the Parcelable framework requests.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SummaryNoteItemCreator implements Parcelable.Creator<SummaryNoteItem>
{
    @Override
    public SummaryNoteItem createFromParcel(Parcel source)
    {
        return new SummaryNoteItem(source);
    }

    @Override
    public SummaryNoteItem[] newArray(int size)
    {
        return new SummaryNoteItem[size];
    }
}
