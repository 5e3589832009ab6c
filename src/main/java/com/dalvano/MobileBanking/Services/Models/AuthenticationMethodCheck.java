/*
 * Reports whether an authentication-method check succeeded and why, keeping the reason as a
 * numeric code string, and moves both across a Parcel. setStatusReason stores a ReasonType's code,
 * and getStatusReason maps the stored code back, defaulting to GeneralError.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticationMethodCheck implements Parcelable {
    public static final Creator<AuthenticationMethodCheck> CREATOR = new AuthenticationMethodCheckCreator();
    private String statusReason;
    private boolean success;

    /**
     * Each reason is identified by its code string, "0" through "17"; toString returns that code,
     * which is what gets stored and parcelled.
     */
    public enum ReasonType {
        Success("0"),
        GeneralError("1"),
        MethodTypeNotSpecified("2"),
        LoginWithAccountNumberDisabled("3"),
        InvalidToken("4"),
        ExpiredToken("5"),
        DeletedForFailedAttempts("6"),
        InvalidPIN("7"),
        InvalidPassword("8"),
        MustChangePassword("9"),
        MaxLoginRetryLockout("10"),
        AccountLocked("11"),
        DbPasswordIsBlank("12"),
        DbAccountNotFound("13"),
        UserNeedsToSignDisclosure("14"),
        PasswordExpired("15"),
        MaxLoginCountBeforePasswordChangeExceeded("16"),
        AdminBlocked("17");
        private String mType;

        private ReasonType(String type) {
            this.mType = type;
        }

        public static ReasonType getEnum(String value) {
            for (ReasonType r : values()) {
                if (r.toString().equalsIgnoreCase(value)) {
                    return r;
                }
            }
            // An unknown or null code, such as "42" or an unset field, yields GeneralError rather
            // than throwing.
            return GeneralError;
        }

        public String toString() {
            return this.mType;
        }
    }

    public boolean isSuccess() {
        return this.success;
    }

    public ReasonType getStatusReason() {
        return ReasonType.getEnum(this.statusReason);
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setStatusReason(ReasonType reason) {
        // reason must be non-null because its toString is called.
        this.statusReason = reason.toString();
    }

    AuthenticationMethodCheck(Parcel in) {
        this.success = in.readInt() == 0;
        this.statusReason = in.readString();
    }

    public AuthenticationMethodCheck() {

    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int i;
        // Encodes success as 0 and failure as -1; the Parcel constructor treats only 0 as true and
        // reads this int before the reason string.
        if (this.success) {
            i = 0;
        } else {
            i = -1;
        }
        dest.writeInt(i);
        dest.writeString(this.statusReason);
    }
}
