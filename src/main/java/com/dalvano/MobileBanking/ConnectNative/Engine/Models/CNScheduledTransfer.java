/*
 * Holds one scheduled transfer as the app sees it: the names, the from, to and fee accounts, the
 * amounts, the dates and a recurrence pattern built from one or two days of the month, an
 * nth-weekday instance, a weekday list, a month, an interval and a type. Most values are kept as
 * strings, and the typed getters parse them when called, so bad text shows up as a parse exception
 * at read time. The raw JSON object is kept next to the fields, and four setters write their new
 * value into it. Instances cross Android component boundaries as Parcelables, and writeToParcel
 * and the Parcel constructor must read and write the same fields in the same order.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Utilities.DisplayFormatUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CNScheduledTransfer implements Parcelable {

    /**
     * Only getScheduledEventInstanceAsNumeral uses this tag; the other error paths log without
     * one.
     */
    private static final String LOG_TAG = "CNScheduledTransfer";

    private String scheduledTransferId;
    private String transferName;
    private String transferDescription;
    private String fromAccountDescription;
    private String fromAccountIdentifier;
    private String toAccountDescription;
    private String toAccountIdentifier;
    private String feeAccountDescription;
    private String feeAccountIdentifier;
    /**
     * Both amounts are kept as the text they were set with and turned into BigDecimal only in
     * getAmountInCents and getFeeAmount.
     */
    private String amountInCents;
    private String feeAmount;
    private String recurrenceDescription;
    private String startTimeUtc;
    private String endTimeUtc;
    private String processDate;
    private String maxOccurrences;
    private boolean isActive;

    private ArrayList<CNScheduledTransferException> transferExceptions;

    /**
     * The first day is always the smaller one when set through either setScheduledEventDaysOfMonth
     * overload. The second day is used only when a first day exists, so the string and array
     * getters ignore a second day whose first is null.
     */
    private String scheduledEventDayOfMonth;
    private String scheduledEventSecondDayOfMonth;
    /**
     * Holds either a number ("1" to "5") or an ordinal word; the two getters below convert between
     * those forms.
     */
    private String scheduledEventInstance;
    /**
     * Null means no weekday is chosen. An empty list can also occur, from the map setter with
     * nothing selected, or after a parcel restore, which always makes a non-null list.
     */
    private ArrayList<String> scheduledEventDayOfWeekMask;
    private String scheduledEventMonthOfYear;
    private String scheduledEventInterval;
    private String scheduledEventRecurrenceType;

    private boolean neverEnds;

    /**
     * Never null: the constructor, the setter and the Parcel constructor each fall back to a new
     * empty object.
     */
    private JSONObject originalScheduledTransfer;

    /**
     * These three stay null until their setters run. After a parcel round trip they are always
     * non-null objects.
     */
    private JSONObject fromAccountObject;
    private JSONObject toAccountObject;
    private JSONObject feeAccountObject;

    public CNScheduledTransfer() {
        // Needed so that the mirroring setters and writeToParcel can call into the JSON object
        // without a null check.
        originalScheduledTransfer = new JSONObject();
    }

    /**
     * Maps a numeric instance from 1 to 5 onto an ordinal word, e.g. "3" gives "third" and "5"
     * gives "last". Any failure, whether non-numeric text such as "last" or an out-of-range index
     * such as "6" or "0", is caught and the raw instance is returned unchanged.
     */
    private String getScheduledEventNthDayOfWeekOrdinal() {
        String[] ordinal = new String[]{"first", "second", "third", "fourth", "last"};

        String ordinalString;
        try {
            int index = Integer.parseInt(scheduledEventInstance);
            ordinalString = ordinal[index - 1];
        } catch (Exception e) {
            ordinalString = scheduledEventInstance;
        }

        return ordinalString;
    }

    /**
     * Throws NumberFormatException if the stored text isn't a valid decimal; null passes through
     * as null.
     */
    public BigDecimal getAmountInCents() {
        if (amountInCents != null) {
            return new BigDecimal(amountInCents);
        } else {
            return null;
        }
    }

    public String getEndTimeUtc() {
        return this.endTimeUtc;
    }

    public String getFeeAccountDescription() {
        return feeAccountDescription;
    }

    public String getFeeAccountIdentifier() {
        return feeAccountIdentifier;
    }

    public JSONObject getFeeAccountObject() {
        return feeAccountObject;
    }

    public BigDecimal getFeeAmount() {
        if (feeAmount != null) {
            return new BigDecimal(feeAmount);
        } else {
            return null;
        }
    }

    public String getFromAccountDescription() {
        return fromAccountDescription;
    }

    public String getFromAccountIdentifier() {
        return fromAccountIdentifier;
    }

    public JSONObject getFromAccountObject() {
        return fromAccountObject;
    }

    public String getId() {
        return this.scheduledTransferId;
    }

    public String getMaxOccurrences() {
        return maxOccurrences;
    }

    public JSONObject getOriginalScheduledTransfer() {
        return originalScheduledTransfer;
    }

    public String getProcessDate() {
        return processDate;
    }

    public String getRecurrenceDescription() {
        return recurrenceDescription;
    }

    public String getScheduledEventDayOfMonth() {
        return scheduledEventDayOfMonth;
    }

    /**
     * Returns null when no mask is stored or the index is at or past the end of the list.
     */
    public String getScheduledEventDayOfWeekByIndex(int index) {
        if (scheduledEventDayOfWeekMask != null && index < scheduledEventDayOfWeekMask.size()) {
            return scheduledEventDayOfWeekMask.get(index);
        } else {
            return null;
        }
    }

    public ArrayList<String> getScheduledEventDayOfWeekMask() {
        return this.scheduledEventDayOfWeekMask;
    }

    /**
     * Parses on each call, so non-numeric day text throws NumberFormatException. With no first day
     * the result is an empty array, even if a second day is stored.
     */
    public int[] getScheduledEventDaysOfMonthArray() {
        if (scheduledEventDayOfMonth != null) {
            if (scheduledEventSecondDayOfMonth != null) {
                return new int[]{Integer.parseInt(scheduledEventDayOfMonth), Integer.parseInt(scheduledEventSecondDayOfMonth)};
            } else {
                return new int[]{Integer.parseInt(scheduledEventDayOfMonth)};
            }
        } else {
            return new int[]{};
        }
    }

    /**
     * Builds the first day followed by whatever DisplayFormatUtility.ordinalSuffix returns for it,
     * or by nothing when that is null, then optionally ", " and the second day with its own
     * suffix. Returns an empty string when no first day is set.
     */
    public String getScheduledEventDaysOfMonthString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (scheduledEventDayOfMonth != null) {
            String suffix = DisplayFormatUtility.ordinalSuffix(scheduledEventDayOfMonth);
            stringBuilder.append(scheduledEventDayOfMonth);
            stringBuilder.append(suffix != null ? suffix : "");

            if (scheduledEventSecondDayOfMonth != null) {
                suffix = DisplayFormatUtility.ordinalSuffix(scheduledEventSecondDayOfMonth);
                stringBuilder.append(", ");
                stringBuilder.append(scheduledEventSecondDayOfMonth);
                stringBuilder.append(suffix != null ? suffix : "");
            }
        }

        return stringBuilder.toString();
    }

    public String getScheduledEventInstance() {
        return scheduledEventInstance;
    }

    /**
     * Normalises the instance to a number string. Numeric input is reparsed, so "02" becomes "2".
     * Otherwise the error is logged and a word is matched case-insensitively, e.g. "Last" gives
     * "5". An unrecognised word gives null.
     */
    public String getScheduledEventInstanceAsNumeral() {
        if (scheduledEventInstance == null) {
            return null;
        }

        String numeral = null;
        try {
            int numberInt = Integer.parseInt(scheduledEventInstance);
            numeral = String.valueOf(numberInt);
        } catch (NumberFormatException e) {
            AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());

            int i;
            switch (scheduledEventInstance.toLowerCase()) {
                case "first":
                    i = 1;
                    break;
                case "second":
                    i = 2;
                    break;
                case "third":
                    i = 3;
                    break;
                case "fourth":
                    i = 4;
                    break;
                case "last":
                    i = 5;
                    break;
                default:
                    return null;
            }

            numeral = String.valueOf(i);
        }

        return numeral;
    }

    public String getScheduledEventInterval() {
        return scheduledEventInterval;
    }

    /**
     * A missing interval counts as 1. A non-numeric interval throws NumberFormatException.
     */
    public int getScheduledEventIntervalInt() {
        int interval;

        if (scheduledEventInterval != null) {
            interval = Integer.parseInt(scheduledEventInterval);
        } else {
            interval = 1;
        }

        return interval;
    }

    /**
     * Returns null when no month is selected; non-numeric text throws NumberFormatException.
     */
    public Integer getScheduledEventMonthOfYearInteger() {
        Integer monthOfYear;

        if (scheduledEventMonthOfYear != null) {
            monthOfYear = Integer.valueOf(scheduledEventMonthOfYear);
        } else {
            monthOfYear = null;
        }

        return monthOfYear;
    }

    /**
     * Uses only the first weekday in the mask. For example, instance "2" with mask [Monday,
     * Friday] gives "second Monday". Returns an empty string when the instance is missing or the
     * mask is null or empty.
     */
    public String getScheduledEventNthDayOfWeekString() {
        StringBuilder nthDayOfWeekString = new StringBuilder();

        if (scheduledEventInstance != null && scheduledEventDayOfWeekMask != null && scheduledEventDayOfWeekMask.size() > 0) {
            nthDayOfWeekString.append(getScheduledEventNthDayOfWeekOrdinal());
            nthDayOfWeekString.append(" ");
            nthDayOfWeekString.append(scheduledEventDayOfWeekMask.get(0));
        }

        return nthDayOfWeekString.toString();
    }

    public String getScheduledEventRecurrenceType() {
        return scheduledEventRecurrenceType;
    }

    public String getScheduledEventSecondDayOfMonth() {
        return scheduledEventSecondDayOfMonth;
    }

    /**
     * Reads the history straight from the raw JSON. When it is absent, the fresh empty array is
     * not stored back, so adding to it leaves the transfer unchanged.
     */
    public JSONArray getScheduledTransferHistory() {
        JSONArray scheduledTransferHistory = originalScheduledTransfer.optJSONArray("transferHistory");
        if (scheduledTransferHistory == null) {
            scheduledTransferHistory = new JSONArray();
        }

        return scheduledTransferHistory;
    }

    public String getStartTimeUtc() {
        return this.startTimeUtc;
    }

    public String getToAccountDescription() {
        return toAccountDescription;
    }

    public String getToAccountIdentifier() {
        return toAccountIdentifier;
    }

    public JSONObject getToAccountObject() {
        return toAccountObject;
    }

    public String getTransferDescription() {
        return transferDescription;
    }

    public ArrayList<CNScheduledTransferException> getTransferExceptions() {
        return transferExceptions;
    }

    public String getTransferName() {
        return transferName;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAtLeastOneDayOfMonthSelected() {
        return scheduledEventDayOfMonth != null;
    }

    public boolean isMonthOfYearSelected() {
        return this.scheduledEventMonthOfYear != null;
    }

    /**
     * An empty but non-null mask still counts as selected here.
     * getScheduledEventNthDayOfWeekString checks the size separately.
     */
    public boolean isNthDayOfWeekSelected() {
        return scheduledEventInstance != null && scheduledEventDayOfWeekMask != null;
    }

    public boolean neverEnds() {
        return neverEnds;
    }

    /**
     * Each reset clears only the field. Nothing is removed from originalScheduledTransfer.
     */
    public void resetScheduledEventDayOfWeekMask() {
        scheduledEventDayOfWeekMask = null;
    }

    public void resetScheduledEventDaysOfMonth() {
        scheduledEventDayOfMonth = null;
        scheduledEventSecondDayOfMonth = null;
    }

    public void resetScheduledEventInstance() {
        scheduledEventInstance = null;
    }

    public void resetScheduledEventMonthOfYear() {
        scheduledEventMonthOfYear = null;
    }

    public void resetScheduledEventRecurrenceType() {
        scheduledEventRecurrenceType = null;
    }

    /**
     * Mirrors the new value into the raw JSON under "amountInCents". With org.json, putting a null
     * value removes the key. If setOriginalScheduledTransfer runs later, it replaces the object
     * and this mirrored value is lost.
     */
    public void setAmountInCents(String amountInCents) {
        this.amountInCents = amountInCents;

        try {
            originalScheduledTransfer.put("amountInCents", amountInCents);
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    public void setEndTimeUtc(String endTimeUtc) {
        this.endTimeUtc = endTimeUtc;
    }

    public void setFeeAccountDescription(String feeAccountDescription) {
        this.feeAccountDescription = feeAccountDescription;
    }

    public void setFeeAccountIdentifier(String feeAccountIdentifier) {
        this.feeAccountIdentifier = feeAccountIdentifier;
    }

    /**
     * A null argument is replaced with an empty object so that callers can read keys without a
     * null check. A non-null object is stored by reference, not copied.
     */
    public void setFeeAccountObject(JSONObject feeAccountObject) {
        if (feeAccountObject != null) {
            this.feeAccountObject = feeAccountObject;
        } else {
            this.feeAccountObject = new JSONObject();
        }
    }

    /**
     * Mirrors into the raw JSON under "feeAmount" in the same way as setAmountInCents.
     */
    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;

        try {
            originalScheduledTransfer.put("feeAmount", feeAmount);
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    public void setFromAccountDescription(String fromAccountDescription) {
        this.fromAccountDescription = fromAccountDescription;
    }

    public void setFromAccountIdentifier(String fromAccountIdentifier) {
        this.fromAccountIdentifier = fromAccountIdentifier;
    }

    public void setFromAccountObject(JSONObject fromAccountObject) {
        if (fromAccountObject != null) {
            this.fromAccountObject = fromAccountObject;
        } else {
            this.fromAccountObject = new JSONObject();
        }
    }

    public void setId(String scheduledTransferId) {
        this.scheduledTransferId = scheduledTransferId;
    }

    /**
     * Mirrors the flag into the raw JSON under "isActive".
     */
    public void setIsActive(boolean isActive) {
        this.isActive = isActive;

        try {
            originalScheduledTransfer.put("isActive", isActive);
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    public void setMaxOccurrences(String maxOccurrences) {
        this.maxOccurrences = maxOccurrences;
    }

    public void setNeverEnds(boolean neverEnds) {
        this.neverEnds = neverEnds;
    }

    /**
     * Stores the caller's object by reference, so later mirroring setters change the caller's JSON
     * too. Null becomes a fresh empty object, which keeps the field non-null.
     */
    public void setOriginalScheduledTransfer(JSONObject originalScheduledTransfer) {
        if (originalScheduledTransfer != null) {
            this.originalScheduledTransfer = originalScheduledTransfer;
        } else {
            this.originalScheduledTransfer = new JSONObject();
        }
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public void setRecurrenceDescription(String recurrenceDescription) {
        this.recurrenceDescription = recurrenceDescription;
    }

    public void setScheduledEventDayOfMonth(String scheduledEventDayOfMonth) {
        this.scheduledEventDayOfMonth = scheduledEventDayOfMonth;
    }

    /**
     * Calling this with no arguments clears the mask to null rather than leaving an empty list.
     */
    public void setScheduledEventDayOfWeekMask(String... args) {
        if (args.length > 0) {
            scheduledEventDayOfWeekMask = new ArrayList<>();
            scheduledEventDayOfWeekMask.addAll(Arrays.asList(args));
        } else {
            scheduledEventDayOfWeekMask = null;
        }
    }

    /**
     * Copies the list, so later changes to the caller's list don't reach this transfer.
     */
    public void setScheduledEventDayOfWeekMask(ArrayList<String> scheduledEventDayOfWeekMask) {
        if (scheduledEventDayOfWeekMask != null) {
            ArrayList<String> newScheduledEventDayOfWeekMask = new ArrayList<>();
            newScheduledEventDayOfWeekMask.addAll(scheduledEventDayOfWeekMask);
            this.scheduledEventDayOfWeekMask = newScheduledEventDayOfWeekMask;
        } else {
            this.scheduledEventDayOfWeekMask = null;
        }
    }

    /**
     * Walks the seven day names in a fixed order from Sunday to Saturday, so the mask follows
     * calendar order whatever order the map has. Other keys are ignored. A map with no true
     * entries leaves an empty list, not null.
     */
    public void setScheduledEventDayOfWeekMask(LinkedHashMap<String, Boolean> daysOfWeekMap) {
        if (daysOfWeekMap != null) {
            String[] dayKeys = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
            scheduledEventDayOfWeekMask = new ArrayList<>();

            for (String dayKey : dayKeys) {
                Boolean isSelected = daysOfWeekMap.get(dayKey);
                if (isSelected != null && isSelected) {
                    scheduledEventDayOfWeekMask.add(dayKey);
                }
            }
        } else {
            scheduledEventDayOfWeekMask = null;
        }
    }

    /**
     * Toggles one day of the month while keeping at most two days with the smaller one first. For
     * example, with first "10", selecting 5 gives first "5" and second "10", while selecting 20
     * sets second "20" and replaces any earlier second. On deselect, a match with the first day
     * promotes the second day; any other day clears the second day.
     */
    public void setScheduledEventDaysOfMonth(int day, boolean selected) {
        if (selected) {
            if (scheduledEventDayOfMonth == null) {
                scheduledEventDayOfMonth = String.valueOf(day);
            } else {
                if (day < Integer.valueOf(scheduledEventDayOfMonth)) {
                    scheduledEventSecondDayOfMonth = scheduledEventDayOfMonth;
                    scheduledEventDayOfMonth = String.valueOf(day);
                } else {
                    scheduledEventSecondDayOfMonth = String.valueOf(day);
                }
            }
        } else {
            if (scheduledEventDayOfMonth.equals(String.valueOf(day))) {
                scheduledEventDayOfMonth = scheduledEventSecondDayOfMonth;
                scheduledEventSecondDayOfMonth = null;
            } else {
                scheduledEventSecondDayOfMonth = null;
            }
        }
    }

    /**
     * Null resets both days, an empty array clears them and extra elements past two are ignored.
     * Two values are stored in ascending order, e.g. {25, 3} gives first "3" and second "25".
     */
    public void setScheduledEventDaysOfMonth(int[] scheduledEventDaysOfMonth) {
        if (scheduledEventDaysOfMonth != null) {
            if (scheduledEventDaysOfMonth.length < 1) {
                scheduledEventDayOfMonth = null;
                scheduledEventSecondDayOfMonth = null;
            } else if (scheduledEventDaysOfMonth.length < 2) {
                scheduledEventDayOfMonth = String.valueOf(scheduledEventDaysOfMonth[0]);
                scheduledEventSecondDayOfMonth = null;
            } else {
                if (scheduledEventDaysOfMonth[0] < scheduledEventDaysOfMonth[1]) {
                    scheduledEventDayOfMonth = String.valueOf(scheduledEventDaysOfMonth[0]);
                    scheduledEventSecondDayOfMonth = String.valueOf(scheduledEventDaysOfMonth[1]);
                } else {
                    scheduledEventDayOfMonth = String.valueOf(scheduledEventDaysOfMonth[1]);
                    scheduledEventSecondDayOfMonth = String.valueOf(scheduledEventDaysOfMonth[0]);
                }
            }

        } else {
            resetScheduledEventDaysOfMonth();
        }
    }

    public void setScheduledEventInstance(String scheduledEventInstance) {
        this.scheduledEventInstance = scheduledEventInstance;
    }

    public void setScheduledEventInterval(String scheduledEventInterval) {
        this.scheduledEventInterval = scheduledEventInterval;
    }

    /**
     * Unchecking clears the month whatever value is passed.
     */
    public void setScheduledEventMonthOfYear(String scheduledEventMonthOfYear, boolean isChecked) {
        this.scheduledEventMonthOfYear = isChecked ? scheduledEventMonthOfYear : null;
    }

    public void setScheduledEventRecurrenceType(String scheduledEventRecurrenceType) {
        this.scheduledEventRecurrenceType = scheduledEventRecurrenceType;
    }

    public void setScheduledEventSecondDayOfMonth(String scheduledEventSecondDayOfMonth) {
        this.scheduledEventSecondDayOfMonth = scheduledEventSecondDayOfMonth;
    }

    public void setStartTimeUtc(String startTimeUtc) {
        this.startTimeUtc = startTimeUtc;
    }

    public void setToAccountDescription(String toAccountDescription) {
        this.toAccountDescription = toAccountDescription;
    }

    public void setToAccountIdentifier(String toAccountIdentifier) {
        this.toAccountIdentifier = toAccountIdentifier;
    }

    public void setToAccountObject(JSONObject toAccountObject) {
        if (toAccountObject != null) {
            this.toAccountObject = toAccountObject;
        } else {
            this.toAccountObject = new JSONObject();
        }
    }

    public void setTransferDescription(String transferDescription) {
        this.transferDescription = transferDescription;
    }

    public void setTransferExceptions(ArrayList<CNScheduledTransferException> transferExceptions) {
        this.transferExceptions = transferExceptions;
    }

    /**
     * Mirrors into the raw JSON under "transferName" in the same way as setAmountInCents.
     */
    public void setTransferName(String transferName) {
        this.transferName = transferName;

        try {
            originalScheduledTransfer.put("transferName", transferName);
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one side must
     * be made to the other, or every later field is read from the wrong slot.
     */
    CNScheduledTransfer(Parcel in) {
        scheduledTransferId = in.readString();
        transferName = in.readString();
        transferDescription = in.readString();
        fromAccountDescription = in.readString();
        fromAccountIdentifier = in.readString();
        toAccountDescription = in.readString();
        toAccountIdentifier = in.readString();
        feeAccountDescription = in.readString();
        feeAccountIdentifier = in.readString();
        amountInCents = in.readString();
        feeAmount = in.readString();
        recurrenceDescription = in.readString();
        startTimeUtc = in.readString();
        endTimeUtc = in.readString();
        processDate = in.readString();
        maxOccurrences = in.readString();
        isActive = (in.readInt() == 0);
        // Both lists are created before reading because the Parcel read calls fill a list that is
        // passed in, so these fields are never null after a restore.
        transferExceptions = new ArrayList<>();
        // The element class's loader is passed so that Parcel can rebuild the exception entries.
        in.readList(transferExceptions, CNScheduledTransferException.class.getClassLoader());
        scheduledEventDayOfMonth = in.readString();
        scheduledEventSecondDayOfMonth = in.readString();
        scheduledEventInstance = in.readString();
        scheduledEventDayOfWeekMask = new ArrayList<>();
        in.readStringList(scheduledEventDayOfWeekMask);
        scheduledEventMonthOfYear = in.readString();
        scheduledEventInterval = in.readString();
        scheduledEventRecurrenceType = in.readString();
        neverEnds = (in.readInt() == 0);

        // The four JSON strings come in the order raw, from, to, fee. Text that fails to parse,
        // such as the empty placeholder written for a null account object, is logged and replaced
        // with an empty object.
        try {
            originalScheduledTransfer = new JSONObject(in.readString());
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
            originalScheduledTransfer = new JSONObject();
        }
        try {
            fromAccountObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
            fromAccountObject = new JSONObject();
        }
        try {
            toAccountObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
            toAccountObject = new JSONObject();
        }
        try {
            feeAccountObject = new JSONObject(in.readString());
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
            feeAccountObject = new JSONObject();
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<CNScheduledTransfer> CREATOR = new ScheduledTransferCreator();

    @Override
    public final int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheduledTransferId);
        dest.writeString(transferName);
        dest.writeString(transferDescription);
        dest.writeString(fromAccountDescription);
        dest.writeString(fromAccountIdentifier);
        dest.writeString(toAccountDescription);
        dest.writeString(toAccountIdentifier);
        dest.writeString(feeAccountDescription);
        dest.writeString(feeAccountIdentifier);
        dest.writeString(amountInCents);
        dest.writeString(feeAmount);
        dest.writeString(recurrenceDescription);
        dest.writeString(startTimeUtc);
        dest.writeString(endTimeUtc);
        dest.writeString(processDate);
        dest.writeString(maxOccurrences);
        // Booleans are stored inverted: 0 means true
        dest.writeInt(isActive ? 0 : 1);
        // The Parcel constructor reads this list back with CNScheduledTransferException's class
        // loader.
        dest.writeList(transferExceptions);
        dest.writeString(scheduledEventDayOfMonth);
        dest.writeString(scheduledEventSecondDayOfMonth);
        dest.writeString(scheduledEventInstance);
        dest.writeStringList(scheduledEventDayOfWeekMask);
        dest.writeString(scheduledEventMonthOfYear);
        dest.writeString(scheduledEventInterval);
        dest.writeString(scheduledEventRecurrenceType);
        dest.writeInt(neverEnds ? 0 : 1);
        // No null check is needed here because originalScheduledTransfer is kept non-null by the
        // constructors and its setter.
        dest.writeString(originalScheduledTransfer.toString());
        // Account objects are null if their setters were never called. The placeholder written for
        // them does not parse on restore, so a null object comes back as an empty one.
        dest.writeString(fromAccountObject != null ? fromAccountObject.toString() : "");
        dest.writeString(toAccountObject != null ? toAccountObject.toString() : "");
        dest.writeString(feeAccountObject != null ? feeAccountObject.toString() : "");
    }
}
