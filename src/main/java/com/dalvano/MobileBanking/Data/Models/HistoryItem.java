/*
 * Holds one account history entry as strings plus a pending flag, and carries it through Android
 * Parcels. writeToParcel and the Parcel constructor must keep the same field order, with the
 * effective date first and the flag last, and HistoryItemCreator calls that constructor.
 * getEffectiveDate is the only getter that does more than return its field: on each call it passes
 * the stored date through AppUtils.reformatDate and leaves the field as it was set.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.ParseException;

public class HistoryItem implements Parcelable {

    private String additionalDescription;

    private String amount;

    private String balance;

    private String checkImageUrl;

    private String checkNum;

    private String description;

    private String effectiveDate;

    private boolean isPending;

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
     * Passes the raw date to AppUtils.reformatDate with the source pattern "MM/dd/yyyy" and the
     * target pattern "MMM d, yyyy"; if that throws ParseException, the message is logged and the
     * raw string is returned unchanged.
     */
    public String getEffectiveDate() {
        try {
            return AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", effectiveDate);
        } catch (ParseException e) {
            AppLogger.logError(e.getMessage());
        }
        return effectiveDate;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setAdditionalDescription(String value) {
        additionalDescription = value;
    }

    public void setAmount(String value) {
        amount = value;
    }

    public void setBalance(String value) {
        balance = value;
    }

    public void setCheckImageUrl(String value) {
        checkImageUrl = value;
    }

    public void setCheckNum(String value) {
        checkNum = value;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setEffectiveDate(String value) {
        effectiveDate = value;
    }

    public void setIsPending(boolean value) {
        isPending = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The raw, unformatted date is written here, so a parcel round trip keeps the date in its
        // original form.
        parcel.writeString(effectiveDate);
        parcel.writeString(checkNum);
        parcel.writeString(checkImageUrl);
        parcel.writeString(description);
        parcel.writeString(additionalDescription);
        parcel.writeString(amount);
        parcel.writeString(balance);
        // Pending is written as 0 and not-pending as 1; the constructor's readInt() == 0 test
        // depends on this inverted mapping.
        parcel.writeInt(isPending ? 0 : 1);
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new HistoryItemCreator();

    public HistoryItem() {
    }

    public HistoryItem(Parcel parcel) {
        // Reads must follow writeToParcel's order exactly, because Parcel values carry no names;
        // swapping two reads would silently swap those fields.
        effectiveDate = parcel.readString();
        checkNum = parcel.readString();
        checkImageUrl = parcel.readString();
        description = parcel.readString();
        additionalDescription = parcel.readString();
        amount = parcel.readString();
        balance = parcel.readString();
        isPending = parcel.readInt() == 0;
    }

}
