package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AccountCrossGroup implements Parcelable {

    private String description;
    private ArrayList<AccountCross> crossAccounts;

    public ArrayList<AccountCross> getCrossAccounts() {
        // A null list yields a new empty list on each call, so items added to it are not kept.
        return crossAccounts == null ? new ArrayList<>() : crossAccounts;
    }

    public String getDescription() {
        return description;
    }

    public void setCrossAccounts(ArrayList<AccountCross> crossAccounts) {
        this.crossAccounts = crossAccounts;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(description);
        // Elements are written without per-item class information; the reader rebuilds every
        // element through AccountCross.CREATOR.
        parcel.writeTypedList(crossAccounts);
    }

    // de-serialization constructor method; used by creator to de-serialize raw byte stream to a complex Java object
    AccountCrossGroup(Parcel source) {
        description = source.readString();
        // After unparceling, this list is never null.
        crossAccounts = new ArrayList<>();
        source.readTypedList(crossAccounts, AccountCross.CREATOR);
    }

    public AccountCrossGroup() {
    }

    // final creator instance; must be public static final Java type and variable name for Java to properly discover it
    public static final Parcelable.Creator<AccountCrossGroup> CREATOR = new AccountCrossGroupCreator();

}
