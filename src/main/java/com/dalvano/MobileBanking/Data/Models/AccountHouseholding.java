/*
 * Groups a household's share, loan and credit card accounts under one identifier, description and
 * inquiry flag, and is parcelled as a whole. Only getShares replaces a null list with an empty
 * one. getCards and getLoans return the stored reference, which stays null on an instance built
 * with the no-arg constructor until a setter runs. writeToParcel emits the lists as shares, loans,
 * cards. The Parcel constructor reads them back in that order with each type's CREATOR into fresh
 * lists.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountHouseholding implements Parcelable {

    private String description;
    private String householdingAccountId;

    private boolean allowInquiry;
    private ArrayList<AccountCreditCard> cards;
    private ArrayList<AccountLoan> loans;
    private ArrayList<AccountShare> shares;

    public boolean allowInquiry() {
        return allowInquiry;
    }

    public ArrayList<AccountCreditCard> getCards() {
        return cards;
    }

    public String getDescription() {
        return description;
    }

    public String getHouseholdingAccountId() {
        return householdingAccountId;
    }

    public ArrayList<AccountLoan> getLoans() {
        return loans;
    }

    public ArrayList<AccountShare> getShares() {
        // The substituted empty list is not stored, so items added to it are lost; use setShares
        // to attach a list.
        return shares == null ? new ArrayList<>() : shares;
    }

    public void setAllowInquiry(boolean allowInquiry) {
        this.allowInquiry = allowInquiry;
    }

    public void setCards(ArrayList<AccountCreditCard> cards) {
        this.cards = cards;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHouseholdingAccountId(String householdingAccountId) {
        this.householdingAccountId = householdingAccountId;
    }

    public void setLoans(ArrayList<AccountLoan> loans) {
        this.loans = loans;
    }

    public void setShares(ArrayList<AccountShare> shares) {
        this.shares = shares;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(householdingAccountId);
        parcel.writeString(description);
        // true is written as 0 and false as -1, matching the readInt() == 0 decoding in the Parcel
        // constructor.
        parcel.writeInt(allowInquiry ? 0 : -1);
        parcel.writeTypedList(shares);
        parcel.writeTypedList(loans);
        parcel.writeTypedList(cards);
    }

    // de-serialization constructor method; used by creator to de-serialize raw byte stream to a complex Java object
    AccountHouseholding(Parcel source) {
        householdingAccountId = source.readString();
        description = source.readString();
        allowInquiry = source.readInt() == 0;
        // A list is created before each readTypedList call because that call fills the list it is
        // given.
        shares = new ArrayList<>();
        source.readTypedList(shares, AccountShare.CREATOR);
        loans = new ArrayList<>();
        source.readTypedList(loans, AccountLoan.CREATOR);
        cards = new ArrayList<>();
        source.readTypedList(cards, AccountCreditCard.CREATOR);
    }

    public AccountHouseholding() {
    }

    // final creator instance; must be public static final Java type and variable name for Java to properly discover it
    public static final Parcelable.Creator<AccountHouseholding> CREATOR = new AccountHouseholdingCreator();

}
