/*
 * Holds four strings for a quick-access user: the account identifier, username, display name and
 * display name subtitle, stored exactly as set. It is Parcelable and writes these strings in one
 * fixed order, which the Parcel constructor reads back.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickAccessUser implements Parcelable {
    private String accountIdentifier;
    private String username;
    private String displayName;
    private String displayNameSubtitle;

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayNameSubtitle() {
        return displayNameSubtitle;
    }

    public String getUsername() {
        return username;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayNameSubtitle(String displayNameSubtitle) {
        this.displayNameSubtitle = displayNameSubtitle;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; null strings survive the round trip
        // because Parcel.writeString accepts null.
        dest.writeString(this.accountIdentifier);
        dest.writeString(this.username);
        dest.writeString(this.displayName);
        dest.writeString(this.displayNameSubtitle);
    }

    /**
     * Fields stay null until their setters are called.
     */
    public QuickAccessUser() {}

    QuickAccessUser(Parcel in) {
        this.accountIdentifier = in.readString();
        this.username = in.readString();
        this.displayName = in.readString();
        this.displayNameSubtitle = in.readString();
    }

    public static final Parcelable.Creator<QuickAccessUser> CREATOR = new QuickAccessUserCreator();
}
