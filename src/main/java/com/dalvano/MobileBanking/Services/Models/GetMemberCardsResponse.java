/*
 * Carries the member's credit cards and debit cards as two lists and parcels them as two
 * consecutive typed lists, credit cards first. Typed lists carry no class names, so the
 * constructor must read them in the same order, using CNCreditCard.CREATOR and then
 * CNDebitCard.CREATOR. Reversing either side would decode one card type with the other type's
 * creator.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCreditCard;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNDebitCard;

import java.util.ArrayList;

public class GetMemberCardsResponse extends WebApiResponseBase implements Parcelable {
    private ArrayList<CNCreditCard> creditCards;
    private ArrayList<CNDebitCard> debitCards;

    public GetMemberCardsResponse() {
    }

    public ArrayList<CNCreditCard> getCreditCards() {
        return this.creditCards;
    }

    public ArrayList<CNDebitCard> getDebitCards() {
        return this.debitCards;
    }

    public void setCreditCards(ArrayList<CNCreditCard> creditCards) {
        this.creditCards = creditCards;
    }

    public void setDebitCards(ArrayList<CNDebitCard> debitCards) {
        this.debitCards = debitCards;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.creditCards);
        out.writeTypedList(this.debitCards);
    }

    public static final Creator<GetMemberCardsResponse> CREATOR = new GetMemberCardsResponseCreator();

    public GetMemberCardsResponse(Parcel in) {
        // Each list is allocated before readTypedList fills it, so a decoded instance never holds
        // null lists.
        this.creditCards = new ArrayList<>();
        in.readTypedList(this.creditCards, CNCreditCard.CREATOR);
        this.debitCards = new ArrayList<>();
        in.readTypedList(this.debitCards, CNDebitCard.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
