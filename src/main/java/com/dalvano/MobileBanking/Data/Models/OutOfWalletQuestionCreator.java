package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
  * Out of Wallet Question Creator. Used internally for handling parcellables.
  ***/
final class OutOfWalletQuestionCreator implements Parcelable.Creator<OutOfWalletQuestion> {
    @Override
    public OutOfWalletQuestion createFromParcel(Parcel in) {
        // Delegates to the package-private Parcel constructor, which reads the id, text, then
        // choices.
        return new OutOfWalletQuestion(in);
    }

    @Override
    public OutOfWalletQuestion[] newArray(int size) {
        return new OutOfWalletQuestion[size];
    }
}
