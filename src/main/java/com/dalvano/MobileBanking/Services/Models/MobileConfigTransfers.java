/*
 * Holds transfer settings as eight flags, three strings and a nested MobileConfigAuthentication,
 * and writes them to a Parcel in a fixed order that the Parcel constructor reads back step for
 * step. Each flag goes out as an int with 0 for true, so reading tests only for 0. One flag is
 * kept inverted: the weekends getter and setter negate adjustForWeekendsAndHolidays, so callers
 * see the opposite of what is stored and parcelled. When authentication is null, the getter
 * returns a fresh default object without storing it.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigTransfers implements Parcelable {
    private boolean allowPaymentsGreaterThanPayoffAmount;
    private boolean allowScheduledTransfers;
    private boolean transferDescriptionEnabled;
    /**
     * Stored as the negation of the weekends setting: setWeekendsEnabled(false) stores true here,
     * and isWeekendsEnabled then returns false.
     */
    private boolean adjustForWeekendsAndHolidays;
    private boolean isScheduledTransferTimeSelectionEnabled;
    private boolean savedTransfersEnabled;
    private boolean shouldShowConfirmDialog;
    private boolean cashAdvanceFromCreditCardsEnabled;

    private MobileConfigAuthentication authentication;
    /**
     * Kept as strings, with no parsing or range check in this class, so callers get back exactly
     * what was set or parcelled.
     */
    private String cashAdvanceFromCreditCardsAdvanceFeePercentage;
    private String cashAdvanceFromCreditCardsMinimumTransactionCost;
    /**
     * Read and written only through getTransferDescriptionValidationRegex and
     * setTransferDescriptionValidationRegex, which access this field directly.
     */
    private String userTransferDescriptionType;

    public final static Parcelable.Creator<MobileConfigTransfers> CREATOR = new MobileConfigTransfersCreator();

    /**
     * Each call on a null field builds a new object, so changes made to the returned value are not
     * kept and two calls give different instances.
     */
    public MobileConfigAuthentication getAuthentication() { return (this.authentication == null) ? new MobileConfigAuthentication() : this.authentication; }

    public String getCashAdvanceFromCreditCardsAdvanceFeePercentage() { return this.cashAdvanceFromCreditCardsAdvanceFeePercentage; }

    public String getCashAdvanceFromCreditCardsMinimumTransactionCost() { return this.cashAdvanceFromCreditCardsMinimumTransactionCost; }

    public String getTransferDescriptionValidationRegex() {
        return this.userTransferDescriptionType;
    }

    public boolean isCashAdvanceFromCreditCardsEnabled() { return this.cashAdvanceFromCreditCardsEnabled; }

    public boolean isSavedTransfersEnabled() { return this.savedTransfersEnabled; }

    public boolean isScheduledTransferTimeSelectionEnabled() {
        return isScheduledTransferTimeSelectionEnabled;
    }

    public boolean isScheduledTransfersEnabled() { return this.allowScheduledTransfers; }

    public boolean isTransferDescriptionEnabled() {
        return transferDescriptionEnabled;
    }

    public boolean isWeekendsEnabled() {
        // Parcelling keeps the stored field, not this value: with weekends enabled the field is
        // false, so 1 is written.
        return !adjustForWeekendsAndHolidays;
    }

    public boolean shouldAllowPaymentsGreaterThanPayoffAmount() {
        return this.allowPaymentsGreaterThanPayoffAmount;
    }

    public boolean shouldShowConfirmDialog() {
        return shouldShowConfirmDialog;
    }

    public void setAllowPaymentsGreaterThanPayoffAmount(boolean allowPaymentsGreaterThanPayoffAmount) {
        this.allowPaymentsGreaterThanPayoffAmount = allowPaymentsGreaterThanPayoffAmount;
    }

    public void setAuthentication(MobileConfigAuthentication authentication) {
        this.authentication = authentication;
    }

    public void setCashAdvanceFromCreditCardsAdvanceFeePercentage(String cashAdvanceFromCreditCardsAdvanceFeePercentage) {
        this.cashAdvanceFromCreditCardsAdvanceFeePercentage = cashAdvanceFromCreditCardsAdvanceFeePercentage;
    }

    public void setCashAdvanceFromCreditCardsEnabled(boolean cashAdvanceFromCreditCardsEnabled) {
        this.cashAdvanceFromCreditCardsEnabled = cashAdvanceFromCreditCardsEnabled;
    }

    public void setCashAdvanceFromCreditCardsMinimumTransactionCost(String cashAdvanceFromCreditCardsMinimumTransactionCost) {
        this.cashAdvanceFromCreditCardsMinimumTransactionCost = cashAdvanceFromCreditCardsMinimumTransactionCost;
    }

    public void setSavedTransfersEnabled(boolean savedTransfersEnabled) {
        this.savedTransfersEnabled = savedTransfersEnabled;
    }

    public void setScheduledTransferTimeSelectionEnabled(boolean scheduledTransferTimeSelectionEnabled) {
        isScheduledTransferTimeSelectionEnabled = scheduledTransferTimeSelectionEnabled;
    }

    public void setScheduledTransfersEnabled(boolean allowScheduledTransfers) {
        this.allowScheduledTransfers = allowScheduledTransfers;
    }

    public void setShouldShowConfirmDialog(boolean shouldShowConfirmDialog) {
        this.shouldShowConfirmDialog = shouldShowConfirmDialog;
    }

    public void setTransferDescriptionEnabled(boolean transferDescriptionEnabled) {
        this.transferDescriptionEnabled = transferDescriptionEnabled;
    }

    public void setTransferDescriptionValidationRegex(String userTransferDescriptionType) {
        this.userTransferDescriptionType = userTransferDescriptionType;
    }

    public void setWeekendsEnabled(boolean weekendsEnabled) {
        this.adjustForWeekendsAndHolidays = !weekendsEnabled;
    }

    public MobileConfigTransfers() { }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Authentication goes first and may be null, and the constructor must read it first with a
        // class loader that can find its Creator.
        dest.writeParcelable(authentication, flags);
        // Booleans are written inverted: 0 stands for true.
        dest.writeInt(transferDescriptionEnabled ? 0 : 1);
        // The flag order here differs from the declaration order. The constructor reads the same
        // order, so moving one line on either side shifts every later value.
        dest.writeInt(savedTransfersEnabled ? 0 : 1);
        dest.writeInt(allowScheduledTransfers ? 0 : 1);
        dest.writeInt(isScheduledTransferTimeSelectionEnabled ? 0 : 1);
        dest.writeInt(shouldShowConfirmDialog ? 0 : 1);
        dest.writeInt(allowPaymentsGreaterThanPayoffAmount ? 0 : 1);
        dest.writeInt(adjustForWeekendsAndHolidays ? 0 : 1);
        dest.writeInt(cashAdvanceFromCreditCardsEnabled ? 0 : 1);
        dest.writeString(cashAdvanceFromCreditCardsAdvanceFeePercentage);
        dest.writeString(cashAdvanceFromCreditCardsMinimumTransactionCost);
        dest.writeString(userTransferDescriptionType);
    }

    MobileConfigTransfers(Parcel in) {
        // The class loader of MobileConfigAuthentication lets readParcelable locate that class's
        // CREATOR.
        authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
        // Any nonzero int reads as false. Since writeToParcel emits only 0 or 1, every flag
        // round-trips unchanged.
        transferDescriptionEnabled = in.readInt() == 0;
        savedTransfersEnabled = in.readInt() == 0;
        allowScheduledTransfers = in.readInt() == 0;
        isScheduledTransferTimeSelectionEnabled = in.readInt() == 0;
        shouldShowConfirmDialog = in.readInt() == 0;
        allowPaymentsGreaterThanPayoffAmount = in.readInt() == 0;
        // Restores the stored inverted field directly, so weekends stay enabled after the round
        // trip if they were enabled before it.
        adjustForWeekendsAndHolidays = in.readInt() == 0;
        cashAdvanceFromCreditCardsEnabled = in.readInt() == 0;
        cashAdvanceFromCreditCardsAdvanceFeePercentage = in.readString();
        cashAdvanceFromCreditCardsMinimumTransactionCost = in.readString();
        userTransferDescriptionType = in.readString();
    }
}
