/*
 * Turns a Parcel back into a SummaryNote through its public Parcel constructor, and supplies
 * SummaryNote arrays of the requested size.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SummaryNoteCreator implements Parcelable.Creator<SummaryNote>
{
    @Override
    public SummaryNote createFromParcel(Parcel source) {
        return new SummaryNote(source);
    }

    @Override
    public SummaryNote[] newArray(int size) {
        return new SummaryNote[size];
    }
}
