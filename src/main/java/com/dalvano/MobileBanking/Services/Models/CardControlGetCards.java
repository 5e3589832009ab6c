/*
 * Bundles a subscriber reference id, a branding object and a list of cards, and parcels them as a
 * string, a nested Parcelable, then a typed list. The constructor reads them in that same order.
 * Branding carries its own class name in the parcel, while cards are written without one and so
 * must be rebuilt with the CardControlCard creator.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.CardControlBranding;
import com.dalvano.MobileBanking.Data.Models.CardControlCard;

import java.util.ArrayList;

public class CardControlGetCards implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<CardControlGetCards> CREATOR = new CardControlGetCardsCreator();

    public CardControlGetCards() {
    }

    //region GETTERS
    public CardControlBranding getBranding() {
        return branding;
    }

    public ArrayList<CardControlCard> getCards() {
        return cards;
    }

    public String getSubscriberReferenceId() {
        return subscriberReferenceId;
    }
    //endregion

    //region SETTERS
    public void setBranding(CardControlBranding branding) {
        this.branding = branding;
    }

    public void setCards(ArrayList<CardControlCard> cards) {
        this.cards = cards;
    }

    public void setSubscriberReferenceId(String subscriberReferenceId) {
        this.subscriberReferenceId = subscriberReferenceId;
    }
    //endregion

    public int describeContents() {
        return 0;
    }
    //endregion PARCELABLE

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(subscriberReferenceId);
        // writeParcelable records the object's class name, so readParcelable can rebuild it; a
        // null branding reads back as null.
        out.writeParcelable(branding, flags);
        out.writeTypedList(cards);
    }

    public CardControlGetCards(Parcel in) {
        subscriberReferenceId = in.readString();
        branding = in.readParcelable(CardControlBranding.class.getClassLoader());
        // The list is created first because readTypedList fills a list it is given, so cards is
        // never null after unparcelling.
        cards = new ArrayList<>();
        in.readTypedList(cards, CardControlCard.CREATOR);
    }

    private CardControlBranding branding;
    private ArrayList<CardControlCard> cards;
    private String subscriberReferenceId;
}
