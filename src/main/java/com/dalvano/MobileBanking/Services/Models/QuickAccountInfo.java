/*
 * Holds a list of sub-accounts together with the moment they were retrieved, and carries both
 * across Android Parcels. The retrieval instant is kept as epoch milliseconds and is turned into
 * display text only when the date or time getter is called, using US English text and the default
 * time zone. writeToParcel writes the typed list first and the long second, and the Parcel
 * constructor reads them back in that order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class QuickAccountInfo implements Parcelable {
    private ArrayList<QuickAccountInfoSubAccount> accounts;
    private long retrievalDateTimeMillis;

    /**
     * A null list yields a fresh empty list that is not stored, so items added to the returned
     * list are lost; use setAccounts to keep them.
     */
    public ArrayList<QuickAccountInfoSubAccount> getAccounts() { return accounts == null ? new ArrayList<QuickAccountInfoSubAccount>() : accounts; }

    public String getRetrievalDate() {
        return (new SimpleDateFormat("MMM dd, yyyy", Locale.US)).format(new Date(retrievalDateTimeMillis));
    }

    public long getRetrievalDateTimeMillis() {
        return retrievalDateTimeMillis;
    }

    public String getRetrievalTime() {
        return (new SimpleDateFormat("h:mm a", Locale.US)).format(new Date(retrievalDateTimeMillis));
    }

    public void setAccounts(ArrayList<QuickAccountInfoSubAccount> accounts) {
        this.accounts = accounts;
    }

    public void setRetrievalDateTimeMillis(long retrievalDateTimeMillis) {
        this.retrievalDateTimeMillis = retrievalDateTimeMillis;
    }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.accounts);
        dest.writeLong(this.retrievalDateTimeMillis);
    }

    public static final Creator<QuickAccountInfo> CREATOR = new QuickAccountInfoCreator();

    public QuickAccountInfo() {}

    QuickAccountInfo(Parcel obj) {
        this.accounts = new ArrayList<>();
        obj.readTypedList(this.accounts, QuickAccountInfoSubAccount.CREATOR);
        this.retrievalDateTimeMillis = obj.readLong();
    }
    //endregion
}
