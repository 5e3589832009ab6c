/*
 * Keeps a card's ephemeral id, masked number and raw status text, and answers registration
 * questions by parsing that status. Subclasses only change isDebitCard. writeToParcel is final, so
 * every subclass parcels the same three strings.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.CardControlCardRegistrationStatus;

/**
 * A card of the member that can be registered for card control, as listed by the member-cards
 * service ({debitCards:[], creditCards:[]}).
 */
public class CNMemberCard implements Parcelable {

    private String ephemeralId;

    private String maskedCardNumber;

    private String status;

    public String getEphemeralId() { return ephemeralId; }

    public String getMaskedCardNumber() { return maskedCardNumber; }

    /**
     * The stored string is parsed on every call, so setStatus changes hasBeenAdded and isPending
     * at once.
     */
    public CardControlCardRegistrationStatus getStatus() { return CardControlCardRegistrationStatus.getEnum(status); }

    public void setStatus(String status) { this.status = status; }

    public boolean isDebitCard() { return false; }

    public boolean hasBeenAdded() { return getStatus() == CardControlCardRegistrationStatus.Added; }

    public boolean isPending() { return getStatus() == CardControlCardRegistrationStatus.Pending; }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: ephemeral id, masked number, then status.
        dest.writeString(ephemeralId);
        dest.writeString(maskedCardNumber);
        dest.writeString(status);
    }

    public static final Creator<CNMemberCard> CREATOR = new MemberCardCreator();

    public CNMemberCard() {}

    CNMemberCard(Parcel in) {
        this.ephemeralId = in.readString();
        this.maskedCardNumber = in.readString();
        this.status = in.readString();
    }
}
