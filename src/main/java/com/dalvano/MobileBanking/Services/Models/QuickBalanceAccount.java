/*
 * Represents one account's quick-balance entry: number, suffix, type code, category, name, balance
 * and available amounts as text, plus an enabled flag. The type is stored as a raw string and
 * converted to QuickBalanceAccountType only when read. The name falls back to a label built from
 * the suffix. The Parcel constructor mirrors writeToParcel field by field.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.QuickBalanceAccountType;

public class QuickBalanceAccount implements Parcelable {
    private String account;
    private String accountSuffix;
    private String accountType;
    private String available;
    private String balance;
    private String category;
    private String name;
    /**
     * Backs isEnabled and setEnabled even though its name differs from those accessors.
     */
    private boolean value;

    public String getAccount() { return account; }

    public String getAccountSuffix() { return accountSuffix; }

    /**
     * The conversion runs on every call instead of storing the enum, so setAccountType accepts any
     * text.
     */
    public QuickBalanceAccountType getAccountType() { return QuickBalanceAccountType.getEnum(accountType); }

    public String getAvailable() { return available; }

    public String getBalance() { return balance; }

    public String getCategory() { return category; }

    /**
     * This fallback applies when no name was set. A suffix of "0012" gives "0012 Account Suffix",
     * and a null suffix gives "null Account Suffix" through string concatenation.
     */
    public String getName() {
        return name == null ? accountSuffix + " Account Suffix" : name;
    }

    public boolean isEnabled() { return value; }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountSuffix(String accountSuffix) {
        this.accountSuffix = accountSuffix;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEnabled(boolean value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is account, category, type, suffix, name, flag, balance, available, not
        // declaration order; the constructor must read in the same sequence.
        dest.writeString(this.account);
        dest.writeString(this.category);
        dest.writeString(this.accountType);
        dest.writeString(this.accountSuffix);
        dest.writeString(this.name);
        // True is written as 0 and false as -1; the constructor maps only 0 back to true.
        dest.writeInt(this.value ? 0 : -1);
        dest.writeString(this.balance);
        dest.writeString(this.available);
    }

    public static final Creator<QuickBalanceAccount> CREATOR = new QuickBalanceAccountCreator();

    public QuickBalanceAccount() {}

    public QuickBalanceAccount(Parcel obj) {
        this.account = obj.readString();
        this.category = obj.readString();
        this.accountType = obj.readString();
        this.accountSuffix = obj.readString();
        this.name = obj.readString();
        this.value = (obj.readInt() == 0);
        this.balance = obj.readString();
        this.available = obj.readString();
    }
    //endregion
}
