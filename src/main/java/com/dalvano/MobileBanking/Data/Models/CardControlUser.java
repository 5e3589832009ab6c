/*
 * Groups a subscriber id, a registration flag, the subscriber's cards and branding data into one
 * Parcelable. writeToParcel sends the fields in order: string, inverted boolean, typed card list,
 * nested parcelable. The Parcel constructor reads them back in that same order.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CardControlUser implements Parcelable {

    private String subscriberReferenceId;
    private boolean isRegistered;
    private ArrayList<CardControlCard> cards;
    private CardControlBranding branding;

    public CardControlBranding getBranding() {
        // When branding is null, a fresh empty instance is returned on each call without being
        // stored. Changes made to that returned object are lost.
        return branding == null ? new CardControlBranding() : branding;
    }

    public ArrayList<CardControlCard> getCards() {
        return cards;
    }

    public String getSubscriberReferenceId() {
        return subscriberReferenceId;
    }

    public final boolean isRegistered() {
        return isRegistered;
    }

    public void setBranding(CardControlBranding branding) { this.branding = branding; }

    public void setCards(ArrayList<CardControlCard> cards) { this.cards = cards; }

    public final void setRegistered(boolean registered) { this.isRegistered = registered; }

    public void setSubscriberReferenceId(String subscriberReferenceId) {
        this.subscriberReferenceId = subscriberReferenceId;
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subscriberReferenceId);
        // Registered is written as 0; the constructor reads 0 as true.
        dest.writeInt(isRegistered ? 0 : 1);
        // writeTypedList relies on each CardControlCard writing itself, and the reader uses
        // CardControlCard.CREATOR to rebuild them.
        dest.writeTypedList(cards);
        dest.writeParcelable(branding, flags);
    }

    public static final Creator<CardControlUser> CREATOR = new CardControlUserCreator();

    public CardControlUser() {}

    CardControlUser(Parcel in) {
        this.subscriberReferenceId  = in.readString();
        this.isRegistered           = in.readInt() == 0;
        // The list is created before readTypedList fills it, so cards is never null after
        // construction from a Parcel.
        this.cards                  = new ArrayList<>();
        in.readTypedList(cards, CardControlCard.CREATOR);
        // Reads the nested branding with this class's loader; it reads back whatever
        // writeParcelable stored, including null.
        this.branding               = in.readParcelable(CardControlUser.class.getClassLoader());
    }
}
