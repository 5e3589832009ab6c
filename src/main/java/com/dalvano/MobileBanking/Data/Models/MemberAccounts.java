/*
 * Holds a member's account snapshot as a WebApiResponseBase: a member type string, a last login
 * attempt date, and seven typed lists of account kinds and summary notes. The raw type string is
 * kept, and it becomes a MemberType only when getMemberType is called. writeToParcel writes the
 * two strings and then the seven lists, and the Parcel constructor reads them back in the same
 * order using each element class's CREATOR. The shares, householding and cross-group getters
 * replace null with an empty list; the other four list getters return the field as it is.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Services.Models.WebApiResponseBase;

import java.util.ArrayList;

/***
 * MemberAccounts Class - represents an emember's accounts.
 ***/
public class MemberAccounts extends WebApiResponseBase {

    /***
     * Defines an emember's type - primary, non-primary or no inquiry.
     ***/
    public enum MemberType {
        /**
         * Each constant carries its own name as text, which toString returns and getEnum matches
         * against.
         */
        Primary("Primary"),
        NonPrimary("NonPrimary"),
        NoInquiry("NoInquiry");

        private String mMemberType;

        MemberType(String type) {
            mMemberType = type;
        }

        /***
         * Returns the matching type (case-insensitive), or Primary when none matches.
         ***/
        public static MemberType getEnum(String type) {
            // Compares case-insensitively against each constant, so "nonprimary" gives NonPrimary;
            // a null, empty or unknown value matches nothing and falls back to Primary.
            for (MemberType t: MemberType.values()) {
                if (t.toString().equalsIgnoreCase(type)) {
                    return t;
                }
            }

            return MemberType.Primary;
        }

        @Override
        public String toString() {
            return mMemberType;
        }
    }

    private String memberType;

    private String lastLoginAttemptDate;

    private ArrayList<AccountShare> shares;

    private ArrayList<AccountLoan> loans;

    private ArrayList<AccountCreditCard> cards;

    private ArrayList<AccountLinked> linkedAccounts;

    private ArrayList<AccountHouseholding> householdingAccounts;

    private ArrayList<AccountCrossGroup> crossAccountGroups;

    private ArrayList<SummaryNote> summaryNotes;

    /***
     * Getters & Setters
     ***/

    public ArrayList<AccountCreditCard> getCards() {
        return cards;
    }

    public ArrayList<AccountCrossGroup> getCrossAccountGroups() {
        // A null field yields a new empty list that is not stored, so items added to it are lost;
        // call setCrossAccountGroups to keep changes.
        return crossAccountGroups != null ?
                crossAccountGroups :
                new ArrayList<>();
    }

    public ArrayList<AccountHouseholding> getHouseholdingAccounts() {
        return householdingAccounts != null ?
                householdingAccounts :
                new ArrayList<>();
    }

    public String getLastLoginAttemptDate() {
        return lastLoginAttemptDate;
    }

    public ArrayList<AccountLinked> getLinkedAccounts() {
        // Unlike the shares and householding getters, this one can return null on an instance
        // built with the default constructor.
        return linkedAccounts;
    }

    public ArrayList<AccountLoan> getLoans() {
        return loans;
    }

    public MemberType getMemberType() {
        // The type is resolved from the stored string on every call; setMemberType accepts any
        // text, and the mapping happens here.
        return (MemberType.getEnum(memberType));
    }

    public ArrayList<AccountShare> getShares() {
        return shares != null ?
                shares :
                new ArrayList<>();
    }

    public ArrayList<SummaryNote> getSummaryNotes() {
        return summaryNotes;
    }

    public void setCards(ArrayList<AccountCreditCard> cards) {
        this.cards = cards;
    }

    public void setCrossAccountGroups(ArrayList<AccountCrossGroup> crossAccountGroups) {
        this.crossAccountGroups = crossAccountGroups;
    }

    public void setHouseholdingAccounts(ArrayList<AccountHouseholding> householdingAccounts) {
        this.householdingAccounts = householdingAccounts;
    }

    public void setLastLoginAttemptDate(String lastLoginAttemptDate) {
        this.lastLoginAttemptDate = lastLoginAttemptDate;
    }

    public void setLinkedAccounts(ArrayList<AccountLinked> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public void setLoans(ArrayList<AccountLoan> loans) {
        this.loans = loans;
    }

    public void setMemberType(String value) {
        memberType = value;
    }

    public void setShares(ArrayList<AccountShare> shares) {
        this.shares = shares;
    }

    public void setSummaryNotes(ArrayList<SummaryNote> summaryNotes) {
        this.summaryNotes = summaryNotes;
    }

    /***
     * Parcelable Overrides
     ***/

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(memberType);
        parcel.writeString(lastLoginAttemptDate);
        // Each list is length-prefixed. The constructor reads the lists in this exact sequence, so
        // reordering either side misaligns every later field.
        parcel.writeTypedList(shares);
        parcel.writeTypedList(loans);
        parcel.writeTypedList(cards);
        parcel.writeTypedList(linkedAccounts);
        parcel.writeTypedList(householdingAccounts);
        parcel.writeTypedList(crossAccountGroups);
        parcel.writeTypedList(summaryNotes);
    }

    public static final Parcelable.Creator<MemberAccounts> CREATOR = new MemberAccountsCreator();

    public MemberAccounts() {
    }

    MemberAccounts(Parcel parcel) {
        super(parcel);
        memberType = parcel.readString();
        lastLoginAttemptDate = parcel.readString();

        // Each list is created before readTypedList fills it, so every list is non-null after a
        // restore, and a list written as null comes back empty.
        shares = new ArrayList<>();
        parcel.readTypedList(shares, AccountShare.CREATOR);

        loans = new ArrayList<>();
        parcel.readTypedList(loans, AccountLoan.CREATOR);

        cards = new ArrayList<>();
        parcel.readTypedList(cards, AccountCreditCard.CREATOR);

        linkedAccounts = new ArrayList<>();
        parcel.readTypedList(linkedAccounts, AccountLinked.CREATOR);

        householdingAccounts = new ArrayList<>();
        parcel.readTypedList(householdingAccounts, AccountHouseholding.CREATOR);

        crossAccountGroups = new ArrayList<>();
        parcel.readTypedList(crossAccountGroups, AccountCrossGroup.CREATOR);

        summaryNotes = new ArrayList<>();
        parcel.readTypedList(summaryNotes, SummaryNote.CREATOR);
    }

}
