/*
 * Carries a card's ephemeral id, a PIN and a debit-card flag, parcelled as int, string, string.
 * The PIN setter is named setPIN while the getter is getPin; both use the same field.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangePINRequest implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Creator<ChangePINRequest> CREATOR = new ChangePINRequestCreator();

    public ChangePINRequest() {
    }

    //region Getters
    public String getCardEphemeralId() {
        return cardEphemeralId;
    }

    public String getPin() {
        return pin;
    }

    public boolean isDebitCard() {
        return isDebitCard;
    }
    //endregion

    //region Setters
    public void setCardEphemeralId(String cardEphemeralId) {
        this.cardEphemeralId = cardEphemeralId;
    }

    public void setDebitCard(boolean debitCard) {
        isDebitCard = debitCard;
    }

    public void setPIN(String pin) {
        this.pin = pin;
    }
    //endregion

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes first, as 0 for true and -1 for false; the constructor reads it first and
        // treats only 0 as true.
        dest.writeInt(isDebitCard ? 0 : -1);
        dest.writeString(cardEphemeralId);
        dest.writeString(pin);
    }

    public ChangePINRequest(Parcel in) {
        isDebitCard = in.readInt() == 0;
        cardEphemeralId = in.readString();
        // The PIN is read last, matching its position in writeToParcel.
        pin = in.readString();
    }
    //endregion PARCELABLE

    //region PRIVATE MEMBERS
    private String cardEphemeralId;
    private boolean isDebitCard;
    private String pin;
    //endregion
}
