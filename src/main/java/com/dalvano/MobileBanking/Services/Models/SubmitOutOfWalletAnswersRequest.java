/*
 * Wraps a list of out-of-wallet answers for submission and moves it across Parcels as a typed
 * list, rebuilt with OutOfWalletAnswer.CREATOR into a fresh list.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.OutOfWalletAnswer;

import java.util.ArrayList;

public class SubmitOutOfWalletAnswersRequest implements Parcelable {
    private ArrayList<OutOfWalletAnswer> answers;

    public SubmitOutOfWalletAnswersRequest() {}

    /**
     * Returns the stored list directly; it stays null until setAnswers or unparcelling supplies
     * one.
     */
    public ArrayList<OutOfWalletAnswer> getAnswers() { return answers; }

    public void setAnswers(ArrayList<OutOfWalletAnswer> answers) { this.answers = answers; }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.answers);
    }

    public static final Creator<SubmitOutOfWalletAnswersRequest> CREATOR = new SubmitOutOfWalletAnswersRequestCreator();

    public SubmitOutOfWalletAnswersRequest(Parcel obj) {
        this.answers = new ArrayList<>();
        obj.readTypedList(this.answers, OutOfWalletAnswer.CREATOR);
    }
    //endregion
}
