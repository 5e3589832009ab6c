/*
 * Wraps the list of bill pay accounts and moves it through a Parcel as a single typed list. The
 * Parcel constructor allocates an empty ArrayList and has readTypedList fill it using
 * BillPayAccount.CREATOR. As a result, a decoded instance always holds a non-null list.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Models.BillPayAccount;

import java.util.ArrayList;

public class GetBillPayAccountsResponse implements Parcelable {
    private ArrayList<BillPayAccount> billPayAccounts;

    public GetBillPayAccountsResponse() {
    }

    public ArrayList<BillPayAccount> getBillPayAccounts() {
        return this.billPayAccounts;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes show through
     * getBillPayAccounts.
     */
    public void setBillPayAccounts(ArrayList<BillPayAccount> billPayAccounts) {
        this.billPayAccounts = billPayAccounts;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(this.billPayAccounts);
    }

    public static final Creator<GetBillPayAccountsResponse> CREATOR = new GetBillPayAccountsResponseCreator();

    public GetBillPayAccountsResponse(Parcel in) {
        this.billPayAccounts = new ArrayList<>();
        in.readTypedList(this.billPayAccounts, BillPayAccount.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
