/*
 * Carries one upcoming run of a scheduled transfer: its run time, name, description, amount,
 * source and destination accounts, plus flags for whether it is active and whether it can be
 * edited. Getters and setters store and return values as given, with no parsing. The class is
 * Parcelable, so occurrences can pass through a Parcel, with the fields written and read one by
 * one in a single fixed order.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class CNScheduledTransferOccurrence implements Parcelable {

    public static final String LOG_TAG = "CNScheduledTransferOccurrence";

    private String scheduledTransferId;
    private String runTimeUtc;
    private boolean isActive;
    private String transferName;
    private String transferDescription;
    private String amount;
    private String fromAccount;
    private String toAccount;
    private boolean canEdit;

    /**
     * Returns the editable flag as last set or read from a parcel; after the no-argument
     * constructor it is false.
     */
    public boolean canEdit() {
        return canEdit;
    }

    public String getAmount() {
        return amount;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getRunTimeUtc() {
        return runTimeUtc;
    }

    public String getScheduledTransferId() {
        return scheduledTransferId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getTransferDescription() {
        return transferDescription;
    }

    public String getTransferName() {
        return transferName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setRunTimeUtc(String runTimeUtc) {
        this.runTimeUtc = runTimeUtc;
    }

    public void setScheduledTransferId(String scheduledTransferId) {
        this.scheduledTransferId = scheduledTransferId;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setTransferDescription(String transferDescription) {
        this.transferDescription = transferDescription;
    }

    public void setTransferName(String transferName) {
        this.transferName = transferName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scheduledTransferId);
        dest.writeString(this.runTimeUtc);
        // Both flags are written inverted, true as 0 and false as 1, and the Parcel constructor
        // undoes this by mapping 0 to true.
        dest.writeInt(!this.isActive ? 1 : 0);
        dest.writeString(this.transferName);
        dest.writeString(this.transferDescription);
        dest.writeString(this.amount);
        dest.writeString(this.fromAccount);
        dest.writeString(this.toAccount);
        dest.writeInt(!this.canEdit ? 1 : 0);
    }

    public CNScheduledTransferOccurrence() {}

    /**
     * Reads in the same order writeToParcel writes: two strings, the active flag, five strings,
     * then the edit flag. A new field must be inserted at the same position on both sides.
     */
    CNScheduledTransferOccurrence(Parcel in) {
        this.scheduledTransferId = in.readString();
        this.runTimeUtc = in.readString();
        this.isActive = in.readInt() == 0;
        this.transferName = in.readString();
        this.transferDescription = in.readString();
        this.amount = in.readString();
        this.fromAccount = in.readString();
        this.toAccount = in.readString();
        this.canEdit = in.readInt() == 0;
    }

    public static final Parcelable.Creator<CNScheduledTransferOccurrence> CREATOR = new ScheduledTransferOccurrenceCreator();
}
