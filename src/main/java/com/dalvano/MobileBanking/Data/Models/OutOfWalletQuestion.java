package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/***
 * Data Model representing an Out of Wallet Question.
 ***/
public class OutOfWalletQuestion implements Parcelable {

    /***
     * The identifier of the question.
     ***/
    private String questionId;

    /***
     * The text of the oow question
     ***/
    private String questionText;

    /***
     * A list of possible choices or answers to the question.
     ***/
    private ArrayList<OutOfWalletChoice> choices;

    /***
     * Getters and Setters, etc.
     ***/
    public ArrayList<OutOfWalletChoice> getChoices() {
        // Never returns null; when unset, a new empty list is returned but not stored, so items
        // added to it are lost.
        return choices != null ? choices : new ArrayList<>();
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setChoices(ArrayList<OutOfWalletChoice> choices) {
        this.choices = choices;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    /***
     * Parcelable Overrides.
     ***/

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(questionId);
        parcel.writeString(questionText);
        // A null choices list is written as absent and restored as an empty list.
        parcel.writeTypedList(choices);
    }

    public static final Parcelable.Creator<OutOfWalletQuestion> CREATOR = new OutOfWalletQuestionCreator();

    public OutOfWalletQuestion() {
    }

    OutOfWalletQuestion(Parcel parcel) {
        questionId = parcel.readString();
        questionText = parcel.readString();

        // Created before reading so choices is non-null after restoring, matching the getter's
        // fallback.
        choices = new ArrayList<>();
        parcel.readTypedList(choices, OutOfWalletChoice.CREATOR);
    }

}
