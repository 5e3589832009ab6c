package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * Data Model representing a choice to an out of wallet question.
 ***/
public class OutOfWalletChoice implements Parcelable {

    /***
     * The ID of the choice.
     ***/
    private String choiceId;

    /***
     * The text of the choice to the question.
     ***/
    private String choiceText;

    /***
     * Used as a flag to indicate which option was selected
     * by the user.
     ***/
    private boolean isChosen;

    /***
     * Getters and Setters etc.
     ***/
    public String getChoiceId() {
        return choiceId;
    }
    public String getChoiceText() {
        return choiceText;
    }
    public boolean isChosen() {
        return isChosen;
    }
    public void setChoiceId(String value) {
        choiceId = value;
    }
    public void setChoiceText(String value) {
        choiceText = value;
    }
    public void setChosen(boolean value) {
        isChosen = value;
    }


    /***
     * Parcelable implementations, etc.
     ***/
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(choiceId);
        parcel.writeString(choiceText);
        // isChosen is written as 0 when chosen and -1 otherwise; the constructor treats only 0 as
        // chosen, so any other value reads as false.
        parcel.writeInt(isChosen ? 0 : -1);
    }

    public static final Parcelable.Creator<OutOfWalletChoice> CREATOR = new OutOfWalletChoiceCreator();

    public OutOfWalletChoice() {
    }

    /**
     * Package-private and called by OutOfWalletChoiceCreator; fields are read in write order.
     */
    OutOfWalletChoice(Parcel parcel) {
        choiceId = parcel.readString();
        choiceText = parcel.readString();
        isChosen = parcel.readInt() == 0;
    }

}
