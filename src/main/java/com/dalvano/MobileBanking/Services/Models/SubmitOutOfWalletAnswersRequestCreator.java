/*
 * Recreates SubmitOutOfWalletAnswersRequest objects from a Parcel by delegating to their Parcel
 * constructor, and supplies arrays of that type, all entries null, of the asked length.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class SubmitOutOfWalletAnswersRequestCreator implements Parcelable.Creator<SubmitOutOfWalletAnswersRequest> {
    @Override
    public SubmitOutOfWalletAnswersRequest createFromParcel(Parcel source) {
        return new SubmitOutOfWalletAnswersRequest(source);
    }

    @Override
    public SubmitOutOfWalletAnswersRequest[] newArray(int size) {
        return new SubmitOutOfWalletAnswersRequest[size];
    }
}
