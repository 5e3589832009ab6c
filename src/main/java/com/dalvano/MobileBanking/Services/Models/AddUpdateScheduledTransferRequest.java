/*
 * Builds the JSON request body for adding or updating a scheduled transfer from a
 * CNScheduledTransfer, and carries it across a Parcel as one JSON string. The constructor that
 * takes the transfer fills the payload once. getPayload hands back that same object, and
 * writeToParcel together with the Parcel constructor round-trips it through its text form.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddUpdateScheduledTransferRequest implements Parcelable {

    public static final Creator<AddUpdateScheduledTransferRequest> CREATOR = new AddUpdateScheduledTransferRequestCreator();

    private JSONObject payload;
    private static final String LOG_TAG = AddUpdateScheduledTransferRequest.class.getSimpleName();

    /**
     * Copies each field of the transfer into a nested object shaped as {"scheduledTransfer": {...,
     * "scheduledEvent": {...}}}, turning null strings and amounts into "" so every key is present.
     * If a put throws JSONException, the error is logged and the object built so far is returned;
     * because the outer key is added last, that result is then empty.
     */
    private JSONObject getScheduledTransferPayload(CNScheduledTransfer ScheduledTransfer) {
        String fromAccountIdentifier;
        String toAccountIdentifier;
        String feeAccountIdentifier;
        BigDecimal feeAmount;

        JSONObject resultObj = new JSONObject();
        JSONArray dayOfWeekMaskArray = new JSONArray();
        JSONObject scheduledEvent = new JSONObject();
        JSONObject scheduledTransfer = new JSONObject();
        try {
            ArrayList<String> dayOfWeekMask = ScheduledTransfer.getScheduledEventDayOfWeekMask();
            // A null or empty mask leaves dayOfWeekMask as an empty JSON array rather than
            // omitting the key.
            if (null != dayOfWeekMask  &&  !dayOfWeekMask.isEmpty()) {
                for (String day : dayOfWeekMask) {
                    dayOfWeekMaskArray.put(day);
                }
            }
            String dayOfMonth = ScheduledTransfer.getScheduledEventDayOfMonth();
            String secondDayOfMonth = ScheduledTransfer.getScheduledEventSecondDayOfMonth();
            String endTimeUtc = ScheduledTransfer.getEndTimeUtc();
            String instance = ScheduledTransfer.getScheduledEventInstanceAsNumeral();
            String interval = ScheduledTransfer.getScheduledEventInterval();
            String maxOccurrences = ScheduledTransfer.getMaxOccurrences();
            String recurrenceType = ScheduledTransfer.getScheduledEventRecurrenceType();
            String startTimeUtc = ScheduledTransfer.getStartTimeUtc();
            String transferName = ScheduledTransfer.getTransferName();
            BigDecimal amountInCents = ScheduledTransfer.getAmountInCents();
            fromAccountIdentifier = ScheduledTransfer.getFromAccountIdentifier();
            toAccountIdentifier = ScheduledTransfer.getToAccountIdentifier();
            feeAccountIdentifier = ScheduledTransfer.getFeeAccountIdentifier();
            feeAmount = ScheduledTransfer.getFeeAmount();

            scheduledEvent.put("dayOfMonth", dayOfMonth == null ? "" : dayOfMonth);
            scheduledEvent.put("secondDayOfMonth", secondDayOfMonth == null ? "" : secondDayOfMonth);
            scheduledEvent.put("dayOfWeekMask", dayOfWeekMaskArray);
            scheduledEvent.put("endTimeUtc", endTimeUtc == null ? "" : endTimeUtc);
            scheduledEvent.put("instance", instance == null ? "" : instance);
            scheduledEvent.put("interval", interval == null ? "" : interval);
            scheduledEvent.put("maxOccurrences", maxOccurrences == null ? "" : maxOccurrences);
            // monthOfYear is always sent empty, since the transfer supplies no value for it.
            scheduledEvent.put("monthOfYear", "");
            scheduledEvent.put("recurrenceType", recurrenceType == null ? "" : recurrenceType);
            // Unlike the other fields, a missing start time falls back to the literal
            // 0001-01-01T00:00:00 instead of an empty string.
            scheduledEvent.put("startTimeUtc", startTimeUtc == null ? "0001-01-01T00:00:00" : startTimeUtc);

            scheduledTransfer.put("transferName", transferName == null ? "" : transferName);
            // Amounts are sent as BigDecimal text, so 1250 becomes "1250"; a value held in
            // exponent form, such as 1E+3, keeps that form because toString is used.
            scheduledTransfer.put("amountInCents", amountInCents != null ? amountInCents.toString() : "");
            scheduledTransfer.put("fromAccountIdentifier", fromAccountIdentifier!= null ? fromAccountIdentifier : "");
            scheduledTransfer.put("toAccountIdentifier", toAccountIdentifier != null ? toAccountIdentifier : "");
            scheduledTransfer.put("feeAmount", feeAmount != null ? feeAmount.toString() : "");
            scheduledTransfer.put("feeAccountIdentifier", feeAccountIdentifier != null ? feeAccountIdentifier : "");
            scheduledTransfer.put("scheduledEvent", scheduledEvent);
            scheduledTransfer.put("transferDescription", "");
            // isActive goes in as a JSON boolean, the only non-string scalar in the transfer
            // object.
            scheduledTransfer.put("isActive", ScheduledTransfer.isActive());

            resultObj.put("scheduledTransfer", scheduledTransfer);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(LOG_TAG, e.getMessage());
        }
        return resultObj;
    }

    public JSONObject getPayload() {
        return this.payload;
    }

    public AddUpdateScheduledTransferRequest() {

    }

    public AddUpdateScheduledTransferRequest(CNScheduledTransfer ScheduledTransfer) {
        this.payload = getScheduledTransferPayload(ScheduledTransfer);
    }

    /**
     * Rebuilds the payload from the string that writeToParcel wrote; text that fails to parse is
     * logged and replaced by an empty object.
     */
    AddUpdateScheduledTransferRequest(Parcel in) {
        try {
            payload = new JSONObject(in.readString());
        } catch (JSONException e) {
            AppLogger.logError(e.getMessage());
            payload = new JSONObject();
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Serialises the whole payload as a single string, which the Parcel constructor must parse
        // back.
        dest.writeString(payload.toString());
    }
}
