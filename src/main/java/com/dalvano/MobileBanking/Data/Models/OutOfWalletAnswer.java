package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Data Model representing an Answer (choice) to an out of wallet question.
 ***/
public class OutOfWalletAnswer implements Parcelable {

    /***
     * The Id of the question that this is an answer to.
     ***/
    private String questionId;

    /***
     * The Id of the choice corresponding to this answer.
     ***/
    private String choiceId;

    /***
     * The text of the chosen answer.
     ***/
    private String choiceText;

    /***
     * Getters and Setters...
     ***/

    public String getChoiceId() {
        return choiceId;
    }

    public String getChoiceText() {
        return choiceText;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setChoiceId(String choiceId) {
        this.choiceId = choiceId;
    }

    public void setChoiceText(String choiceText) {
        this.choiceText = choiceText;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /***
     * Parcelable Overrides...
     ***/

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as questionId, choiceId, choiceText; the Parcel constructor reads the same
        // order, so any change must be made on both sides.
        parcel.writeString(questionId);
        parcel.writeString(choiceId);
        parcel.writeString(choiceText);
    }

    public static final Parcelable.Creator<OutOfWalletAnswer> CREATOR = new OutOfWalletAnswerCreator();

    public OutOfWalletAnswer() {
    }

    /**
     * Package-private so instances are restored through CREATOR; the read order mirrors
     * writeToParcel.
     */
    OutOfWalletAnswer(Parcel parcel) {
        questionId = parcel.readString();
        choiceId = parcel.readString();
        choiceText = parcel.readString();
    }

}
