/*
 * Carries one authentication step (display text, a step kind and status kept as raw strings, pass
 * and skip flags, and an error message) and moves it across a Parcel. The kind and status are
 * parsed into enums only when they are read, through case-insensitive lookups on their wire
 * strings.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthenticationAction implements Parcelable {
    public static final Creator<AuthenticationAction> CREATOR = new AuthenticationActionCreator();
    private boolean canSkipOnFailure;
    private boolean didPass;
    private String title;
    private String description;
    /**
     * Kept as the raw string so that unknown kinds survive a Parcel round trip and map to
     * Undefined only on read.
     */
    private String itemType;
    private String status;
    private String errorString;

    public enum ItemType {
        /**
         * Each constant's wire string is its toString; ChangePin uses "changePIN" and
         * LoginPromotion uses "LoginPromotions".
         */
        RegisterDevice("RegisterDevice"),
        LoginDisclosure("LoginDisclosure"),
        ChangeAddress("ChangeAddress"),
        ChangeEmail("ChangeEmail"),
        ChangePassword("ChangePassword"),
        ChangePin("changePIN"),
        MFAQuestions("MFAQuestions"),
        LoginPromotion("LoginPromotions"),
        UrgentAlerts("UrgentAlerts"),
        /**
         * Fallback that getEnum returns for any unmatched value.
         */
        Undefined("Undefined");
        
        private String mItemType;

        private ItemType(String status) {
            this.mItemType = status;
        }

        /**
         * Matches the wire string ignoring case, so "CHANGEPIN" yields ChangePin; null or unknown
         * text yields Undefined instead of failing.
         */
        public static ItemType getEnum(String value) {
            for (ItemType r : values()) {
                if (r.toString().equalsIgnoreCase(value)) {
                    return r;
                }
            }
            return Undefined;
        }

        public String toString() {
            return this.mItemType;
        }
    }

    public enum StatusType {
        Required("Required"),
        Passed("Passed"),
        NotApplicable("NotApplicable");
        
        private String mStatusType;

        private StatusType(String status) {
            this.mStatusType = status;
        }

        /**
         * Unlike ItemType, an unmatched or null value throws IllegalArgumentException, so
         * getStatus throws when status was never set.
         */
        public static StatusType getEnum(String value) {
            for (StatusType r : values()) {
                if (r.toString().equalsIgnoreCase(value)) {
                    return r;
                }
            }
            throw new IllegalArgumentException();
        }

        public String toString() {
            return this.mStatusType;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public ItemType getItemType() {
        return ItemType.getEnum(this.itemType);
    }

    public StatusType getStatus() {
        return StatusType.getEnum(this.status);
    }

    public boolean canSkipOnFailure() {
        return this.canSkipOnFailure;
    }

    public boolean didPass() {
        return this.didPass;
    }

    public String getErrorString() {
        return this.errorString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCanSkipOnFailure(boolean canSkipOnFailure) {
        this.canSkipOnFailure = canSkipOnFailure;
    }

    public void setDidPass(boolean didPass) {
        this.didPass = didPass;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order without
     * the other shifts every later value.
     */
    AuthenticationAction(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.itemType = in.readString();
        this.status = in.readString();
        // Booleans travel as ints where 0 means true; writeToParcel stores false as -1, and any
        // non-zero value reads back as false.
        this.canSkipOnFailure = in.readInt() == 0;
        this.errorString = in.readString();
        this.didPass = in.readInt() == 0;
    }

    public AuthenticationAction() {

    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.itemType);
        dest.writeString(this.status);
        dest.writeInt(this.canSkipOnFailure ? 0 : -1);
        dest.writeString(this.errorString);
        dest.writeInt(this.didPass ? 0 : -1);
    }
}
