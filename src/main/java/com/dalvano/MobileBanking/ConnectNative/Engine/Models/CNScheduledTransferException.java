/*
 * Holds one exception to a scheduled transfer: the run it targets, whether that run should happen,
 * and an optional changed time and amount that replace the originals when shown. The display
 * getters use the modified value when one is present and format it; otherwise they fall back to
 * the original run time or to a default amount the caller passes in. The class is Parcelable, and
 * writeToParcel and the Parcel constructor handle the fields one by one in a single fixed order.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Utilities.DateFormatUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.math.BigDecimal;
import java.text.ParseException;

public class CNScheduledTransferException implements Parcelable {

    public static final String LOG_TAG = "CNScheduledTransferException";

    private String id;
    private String scheduledTransferId;
    private String runAtUtc;
    private boolean shouldRun;
    private String modifiedRunTimeUtc;
    private String modifiedAmount;
    private String result;
    private String transferNotes;

    public String getId() {
        return id;
    }

    public String getModifiedAmount() {
        return modifiedAmount;
    }

    public String getModifiedRunTimeUtc() {
        return modifiedRunTimeUtc;
    }

    public String getResult() {
        return result;
    }

    public String getRunAtUtc() {
        return runAtUtc;
    }

    public String getScheduledTransferId() {
        return scheduledTransferId;
    }

    /**
     * Uses modifiedAmount only when it is non-null and passes AppUtils.isDigitsOnly; otherwise it
     * formats the caller's defaultAmount, so a missing or rejected override falls back to the
     * transfer's own amount.
     */
    public String getTransferAmount(String defaultAmount) {
        if(modifiedAmount != null && AppUtils.isDigitsOnly(modifiedAmount)) {
            return AppUtils.formatCurrency(modifiedAmount);
        }

        return AppUtils.formatCurrency(defaultAmount);
    }

    /**
     * Prefers modifiedRunTimeUtc when it is non-null and non-empty, else runAtUtc; either one is
     * handed to DateFormatUtility with input pattern yyyy-MM-dd'T'HH:mm:ss and output pattern MMMM
     * d, yyyy.
     */
    public String getTransferDate() {
        String date = "MMMM d, yyyy";

        if(modifiedRunTimeUtc != null && !modifiedRunTimeUtc.isEmpty()) {
            return DateFormatUtility.reformatDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", date, modifiedRunTimeUtc);
        }

        return DateFormatUtility.reformatDateWithPattern("yyyy-MM-dd'T'HH:mm:ss", date, runAtUtc);
    }

    public String getTransferNotes() {
        // A stored literal "null" in any letter case is treated the same as a missing note.
        if(transferNotes == null || transferNotes.equalsIgnoreCase("null")) {
            return null;
        }

        return transferNotes;
    }

    /**
     * result must be set first, because a null result throws NullPointerException; matching error
     * or passthrough ignores case.
     */
    public boolean hasErrorHistoryResult() {
        return result.equalsIgnoreCase("error") || result.equalsIgnoreCase("passthrough");
    }

    public void resetModifiedAmount() {
        this.modifiedAmount = null;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedAmount(String modifiedAmount) {
        // Normalizes the input through parseDollarAmount and stores the BigDecimal's toString
        // form; on ParseException it logs the failure and keeps the previous value.
        try {
            BigDecimal modifiedAmountDecimal = AppUtils.parseDollarAmount(modifiedAmount);
            this.modifiedAmount = modifiedAmountDecimal.toString();
        }
        catch (ParseException e) {
            AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
        }
    }

    public void setModifiedRunTimeUtc(String modifiedRunTimeUtc) {
        this.modifiedRunTimeUtc = modifiedRunTimeUtc;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRunAtUtc(String runAtUtc) {
        this.runAtUtc = runAtUtc;
    }

    public void setScheduledTransferId(String scheduledTransferId) {
        this.scheduledTransferId = scheduledTransferId;
    }

    public void setShouldRun(boolean shouldRun) {
        this.shouldRun = shouldRun;
    }

    public void setTransferNotes(String transferNotes) {
        this.transferNotes = transferNotes;
    }

    public boolean shouldRun() {
        return shouldRun;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.scheduledTransferId);
        dest.writeString(this.runAtUtc);
        // Booleans go into the parcel inverted, true as 0 and false as 1, and the Parcel
        // constructor maps 0 back to true, so both sides must change together.
        dest.writeInt(!this.shouldRun ? 1 : 0);
        dest.writeString(this.modifiedRunTimeUtc);
        dest.writeString(this.modifiedAmount);
        dest.writeString(this.result);
        dest.writeString(this.transferNotes);
    }

    public CNScheduledTransferException() {}

    /**
     * Must read the fields in exactly the order writeToParcel writes them; a mismatch shifts every
     * later field.
     */
    CNScheduledTransferException(Parcel in) {
        this.id = in.readString();
        this.scheduledTransferId = in.readString();
        this.runAtUtc = in.readString();
        this.shouldRun = in.readInt() == 0;
        this.modifiedRunTimeUtc = in.readString();
        this.modifiedAmount = in.readString();
        this.result = in.readString();
        this.transferNotes = in.readString();
    }

    public static final Parcelable.Creator<CNScheduledTransferException> CREATOR = new ScheduledTransferExceptionCreator();
}
