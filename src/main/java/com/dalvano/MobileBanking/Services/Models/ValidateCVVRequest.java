package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Validate cvv request.
 */
public class ValidateCVVRequest implements Parcelable {
    private boolean isDebitCard;
    private String cardEphemeralId;
    private String cvv;

    /**
     * Instantiates a new Validate cvv request.
     */
    public ValidateCVVRequest() {
    }

    /**
     * Gets card ephemeral id.
     *
     * @return the card ephemeral id
     */
    public String getCardEphemeralId() {
        return cardEphemeralId;
    }

    /**
     * Gets cvv.
     *
     * @return the cvv
     */
    public String getCvv() {
        return cvv;
    }

    /**
     * Is debit card boolean.
     *
     * @return the boolean
     */
    public boolean isDebitCard() {
        return isDebitCard;
    }

    /**
     * Sets cVV.
     *
     * @param cvv the cvv
     */
    public void setCVV(String cvv) {
        // Setter spelled setCVV while the getter is getCvv; both use the cvv field.
        this.cvv = cvv;
    }

    /**
     * Sets card ephemeral id.
     *
     * @param cardEphemeralId the card ephemeral id
     */
    public void setCardEphemeralId(String cardEphemeralId) {
        this.cardEphemeralId = cardEphemeralId;
    }

    /**
     * Sets debit card.
     *
     * @param debitCard the debit card
     */
    public void setDebitCard(boolean debitCard) {
        // The field is named isDebitCard while the setter drops the prefix.
        isDebitCard = debitCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the flag, then the ephemeral id, then cvv. Booleans are encoded as 0 for true
        // and -1 for false.
        dest.writeInt(isDebitCard ? 0 : -1);
        dest.writeString(cardEphemeralId);
        dest.writeString(cvv);
    }

    /**
     * Instantiates a new Validate cvv request.
     *
     * @param in The in.
     */
    public ValidateCVVRequest(Parcel in) {
        // Only 0 decodes as true. The strings follow in the order they were written.
        isDebitCard = in.readInt() == 0;
        cardEphemeralId = in.readString();
        cvv = in.readString();
    }

    public static final Creator<ValidateCVVRequest> CREATOR = new ValidateCVVRequestCreator();
}
