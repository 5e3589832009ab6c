/*
 * Groups six lists of accounts (shares, loans, credit cards, linked, householding and
 * cross-account groups) and moves them through a Parcel as typed lists. The Parcel constructor
 * creates each list and fills it with the matching CREATOR, in the same order writeToParcel uses,
 * so after unparcelling no list field is null. The shares, householding and cross-group getters
 * return a new empty list in place of null, while the cards, linked and loans getters return the
 * field as it is.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TransferAccounts implements Parcelable
{

    public static final Creator<TransferAccounts> CREATOR = new TransferAccountsCreator();

    private ArrayList<AccountShare> shares;
    private ArrayList<AccountLoan> loans;
    private ArrayList<AccountCreditCard> cards;
    private ArrayList<AccountLinked> linkedAccounts;
    private ArrayList<AccountHouseholding> householdingAccounts;
    private ArrayList<AccountCrossGroup> crossAccountGroups;

    public TransferAccounts()
    {

    }

    /**
     * Each list must exist before its readTypedList call, which fills the list it is given. The
     * six reads follow the write order shares, loans, cards, linked, householding, cross groups;
     * any mismatch would hand the data to the wrong CREATOR.
     */
    TransferAccounts(Parcel in)
    {
        this.shares = new ArrayList<>();
        in.readTypedList(this.shares, AccountShare.CREATOR);

        this.loans = new ArrayList<>();
        in.readTypedList(this.loans, AccountLoan.CREATOR);

        this.cards = new ArrayList<>();
        in.readTypedList(this.cards, AccountCreditCard.CREATOR);

        this.linkedAccounts = new ArrayList<>();
        in.readTypedList(this.linkedAccounts, AccountLinked.CREATOR);

        this.householdingAccounts = new ArrayList<>();
        in.readTypedList(this.householdingAccounts, AccountHouseholding.CREATOR);

        this.crossAccountGroups = new ArrayList<>();
        in.readTypedList(this.crossAccountGroups, AccountCrossGroup.CREATOR);
    }

    public ArrayList<AccountCreditCard> getCards()
    {
        // Can be null for an object built with the no-argument constructor and never given cards,
        // because this getter has no empty-list fallback.
        return this.cards;
    }

    public ArrayList<AccountCrossGroup> getCrossAccountGroups()
    {
        // The empty list returned for null is not stored, so adding to it leaves this object
        // unchanged; the same holds for the shares and householding getters.
        if (this.crossAccountGroups == null)
            return new ArrayList<>();
        else
            return this.crossAccountGroups;
    }

    public ArrayList<AccountHouseholding> getHouseholdingAccounts()
    {
        if (this.householdingAccounts == null)
            return new ArrayList<>();
        else
            return this.householdingAccounts;
    }

    public ArrayList<AccountLinked> getLinkedAccounts()
    {
        return this.linkedAccounts;
    }

    public ArrayList<AccountLoan> getLoans()
    {
        return this.loans;
    }

    public ArrayList<AccountShare> getShares()
    {
        if (this.shares == null)
            return new ArrayList<>();
        else
            return this.shares;
    }

    public void setCards(ArrayList<AccountCreditCard> cards)
    {
        this.cards = cards;
    }

    public void setCrossAccountGroups(ArrayList<AccountCrossGroup> crossAccountGroups)
    {
        this.crossAccountGroups = crossAccountGroups;
    }

    public void setHouseholdingAccounts(ArrayList<AccountHouseholding> householdingAccounts)
    {
        this.householdingAccounts = householdingAccounts;
    }

    public void setLinkedAccounts(ArrayList<AccountLinked> linkedAccounts)
    {
        this.linkedAccounts = linkedAccounts;
    }

    public void setLoans(ArrayList<AccountLoan> loans)
    {
        this.loans = loans;
    }

    public void setShares(ArrayList<AccountShare> shares)
    {
        this.shares = shares;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(this.shares);
        dest.writeTypedList(this.loans);
        dest.writeTypedList(this.cards);
        dest.writeTypedList(this.linkedAccounts);
        dest.writeTypedList(this.householdingAccounts);
        dest.writeTypedList(this.crossAccountGroups);
    }
}
