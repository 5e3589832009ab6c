/*
 * Represents one row of account history, such as a posted or pending transaction or a check, and
 * keeps dates and amounts as the raw strings it was given. The date getters turn the stored
 * MM/dd/yyyy text into a short display form with an abbreviated month, while isDebit and isCheck
 * work out the kind of row from the sign of the amount and from the check number. An instance can
 * be deep-copied field by field, which HistorySection does when it copies a section. It also
 * travels through a Parcel in a fixed field order.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.math.BigDecimal;
import java.text.ParseException;

public class HistoryItem implements Parcelable {
    /**
     * Stored in MM/dd/yyyy form as supplied; only the getter reformats it, while writeToParcel and
     * the copy constructor keep the raw text.
     */
    private String effectiveDate;
    private String pendingEffectiveDate;
    private String checkNum;
    private String checkImageUrl;
    private String description;
    private String additionalDescription;
    /**
     * Kept as text; isDebit reads its sign, while getAmount returns it untouched.
     */
    private String amount;
    private String balance;
    private boolean shouldShowPreviousAvailableBalance;
    private String previousAvailableBalance;
    private boolean isPending;
    private String transactionType;

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCheckImageUrl() {
        return checkImageUrl;
    }

    public String getCheckNum() {
        return checkNum;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Converts the stored MM/dd/yyyy value to the MMM d, yyyy pattern; when AppUtils.reformatDate
     * throws ParseException, the error is logged and the raw stored string is returned unchanged.
     */
    public String getEffectiveDate() {
        try {
            return AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", effectiveDate);
        } catch (ParseException exception) {
            AppLogger.logError(exception.getMessage());
        }

        return effectiveDate;
    }

    /**
     * Same conversion and the same raw-string fallback as getEffectiveDate, applied to the pending
     * date.
     */
    public String getPendingEffectiveDate() {
        try {
            return AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", pendingEffectiveDate);
        } catch (ParseException exception) {
            AppLogger.logError(exception.getMessage());
        }

        return pendingEffectiveDate;
    }

    public String getPreviousAvailableBalance() {
        return previousAvailableBalance;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * A row counts as a check only when checkNum is non-null and non-empty, so an empty string
     * from the source is not a check.
     */
    public boolean isCheck() {
        return (this.checkNum != null) && !this.checkNum.isEmpty();
    }

    /**
     * Any negative decimal amount is a debit, so "-25" and "-25.00" both count, while null or any
     * other text BigDecimal cannot parse yields false, because the exception is swallowed.
     */
    public boolean isDebit() {
        boolean debit = false;

        try {
            // BigDecimal also accepts exponent forms, so "-1E2" counts as a debit too.
            BigDecimal value = new BigDecimal(this.amount);
            if (value.signum() < 0) {
                debit = true;
            }
        } catch (Exception exception) {
            // Do nothing.
        }

        return debit;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCheckImageUrl(String checkImageUrl) {
        this.checkImageUrl = checkImageUrl;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setIsPending(boolean isPending) {
        this.isPending = isPending;
    }

    public void setPendingEffectiveDate(String pendingEffectiveDate) {
        this.pendingEffectiveDate = pendingEffectiveDate;
    }

    public void setPreviousAvailableBalance(String previousAvailableBalance) {
        this.previousAvailableBalance = previousAvailableBalance;
    }

    public void setShouldShowPreviousAvailableBalance(boolean shouldShowPreviousAvailableBalance) {
        this.shouldShowPreviousAvailableBalance = shouldShowPreviousAvailableBalance;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public boolean shouldShowPreviousAvailableBalance() {
        return shouldShowPreviousAvailableBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.effectiveDate);
        dest.writeString(this.pendingEffectiveDate);
        dest.writeString(this.checkNum);
        dest.writeString(this.checkImageUrl);
        dest.writeString(this.description);
        dest.writeString(this.additionalDescription);
        dest.writeString(this.amount);
        dest.writeString(this.balance);
        // Booleans are written inverted, true as 0 and false as 1; the Parcel constructor reads 0
        // as true, so the two must stay in step.
        dest.writeInt(!this.shouldShowPreviousAvailableBalance ? 1 : 0);
        dest.writeString(this.previousAvailableBalance);
        dest.writeInt(!this.isPending ? 1 : 0);
        dest.writeString(this.transactionType);
    }

    public HistoryItem() {}

    /**
     * Copies every field from another item; the fields are all strings or booleans, so the copy
     * shares no mutable state with its source.
     */
    public HistoryItem(HistoryItem in) {
        this.effectiveDate = in.effectiveDate;
        this.pendingEffectiveDate = in.pendingEffectiveDate;
        this.checkNum = in.checkNum;
        this.checkImageUrl = in.checkImageUrl;
        this.description = in.description;
        this.additionalDescription = in.additionalDescription;
        this.amount = in.amount;
        this.balance = in.balance;
        this.shouldShowPreviousAvailableBalance = in.shouldShowPreviousAvailableBalance;
        this.previousAvailableBalance = in.previousAvailableBalance;
        this.isPending = in.isPending;
        this.transactionType = in.transactionType;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, including the two inverted
     * boolean flags.
     */
    public HistoryItem(Parcel in) {
        this.effectiveDate = in.readString();
        this.pendingEffectiveDate = in.readString();
        this.checkNum = in.readString();
        this.checkImageUrl = in.readString();
        this.description = in.readString();
        this.additionalDescription = in.readString();
        this.amount = in.readString();
        this.balance = in.readString();
        this.shouldShowPreviousAvailableBalance = in.readInt() == 0;
        this.previousAvailableBalance = in.readString();
        this.isPending = in.readInt() == 0;
        this.transactionType = in.readString();
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new HistoryItemCreator();
}
