/*
 * Unmarshals LoanApplicationUrl objects by handing the Parcel to the type's own Parcel
 * constructor, and creates null-filled typed arrays of a given size.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class LoanApplicationUrlCreator implements Parcelable.Creator<LoanApplicationUrl> {
    @Override
    public LoanApplicationUrl createFromParcel(Parcel source) {
        return new LoanApplicationUrl(source);
    }

    @Override
    public LoanApplicationUrl[] newArray(int size) {
        return new LoanApplicationUrl[size];
    }
}
