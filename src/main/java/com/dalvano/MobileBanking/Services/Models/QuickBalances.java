/*
 * Groups quick-balance accounts with the epoch-millisecond time they were retrieved, and passes
 * both through Parcels, the typed list first and the long second. On each call the date and time
 * getters format that instant in the default time zone with US English text.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class QuickBalances implements Parcelable {
    private ArrayList<QuickBalanceAccount> accounts;
    private long retrievalDateTimeMillis;

    /**
     * When no list was set, a new empty list is returned but not stored.
     */
    public ArrayList<QuickBalanceAccount> getAccounts() { return accounts == null ? new ArrayList<QuickBalanceAccount>() : accounts; }

    /**
     * The pattern gives a three-letter month, a zero-padded day and a four-digit year. A new
     * formatter is made on each call, so no SimpleDateFormat instance is shared, since that class
     * is not thread-safe.
     */
    public String getRetrievalDate() {
        return (new SimpleDateFormat("MMM dd, yyyy", Locale.US)).format(new Date(retrievalDateTimeMillis));
    }

    public long getRetrievalDateTimeMillis() {
        return retrievalDateTimeMillis;
    }

    /**
     * Gives a twelve-hour clock with no leading zero and an AM or PM marker, for example 9:05 AM.
     */
    public String getRetrievalTime() {
        return (new SimpleDateFormat("h:mm a", Locale.US)).format(new Date(retrievalDateTimeMillis));
    }

    public void setAccounts(ArrayList<QuickBalanceAccount> accounts) {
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

    public static final Creator<QuickBalances> CREATOR = new QuickBalancesCreator();

    public QuickBalances() {}

    public QuickBalances(Parcel obj) {
        this.accounts = new ArrayList<>();
        obj.readTypedList(this.accounts, QuickBalanceAccount.CREATOR);
        this.retrievalDateTimeMillis = obj.readLong();
    }
    //endregion
}
