/*
 * Bundles the four identity fields used for username recovery (account number, last four SSN
 * digits, date of birth and email) and copies them through a Parcel. Every field is a plain
 * string, and nulls pass through unchanged. The write and read order differs from the declaration
 * order: account number, last4Ssn, date of birth, then email.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class ForgotUsername implements Parcelable {
    private String accountNumber;
    /**
     * Stored as a string, so no date format is checked or enforced here.
     */
    private String dateOfBirth;
    private String emailAddress;
    private String last4Ssn;

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getLast4Ssn() {
        return this.last4Ssn;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setLast4Ssn(String last4Ssn) {
        this.last4Ssn = last4Ssn;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Any reordering here must be mirrored in the Parcel constructor, because the four strings
        // cannot be told apart by position alone; a mismatch would silently swap values such as
        // the date of birth and the email.
        dest.writeString(this.accountNumber);
        dest.writeString(this.last4Ssn);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.emailAddress);
    }

    public static final Creator<ForgotUsername> CREATOR = new ForgotUsernameCreator();

    public ForgotUsername() {
    }

    ForgotUsername(Parcel in) {
        this.accountNumber = in.readString();
        this.last4Ssn = in.readString();
        this.dateOfBirth = in.readString();
        this.emailAddress = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
