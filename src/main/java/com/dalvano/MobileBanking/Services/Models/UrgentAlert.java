package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type Urgent alert.
 */
public class UrgentAlert implements Parcelable {
    private int alertSubscriptionId;
    private int alertMessageId;
    private String alertName;
    private String messageBody;
    private String alertDate;
    private String alertMessageStatus;
    private String alertMessagePriority;

    /**
     * Gets alert date.
     *
     * @return alertDate
     */
    public String getAlertDate() {
        return alertDate;
    }

    /**
     * Gets alert message id.
     *
     * @return alertMessageId
     */
    public int getAlertMessageId() {
        return alertMessageId;
    }

    /**
     * Gets alert message priority.
     *
     * @return alertMessagePriority
     */
    public String getAlertMessagePriority() {
        return alertMessagePriority;
    }

    /**
     * Gets alert message status.
     *
     * @return alertMessageStatus
     */
    public String getAlertMessageStatus() {
        return alertMessageStatus;
    }

    /**
     * Gets alert name.
     *
     * @return alertName
     */
    public String getAlertName() {
        return alertName;
    }

    /**
     * Gets alert subscription id.
     *
     * @return alertSubscriptionId
     */
    public int getAlertSubscriptionId() {
        return alertSubscriptionId;
    }

    /**
     * Gets message body.
     *
     * @return messageBody
     */
    public String getMessageBody() {
        return messageBody;
    }

    /**
     * Sets alert date.
     *
     * @param alertDate the alert date
     */
    public void setAlertDate(String alertDate) {
        this.alertDate = alertDate;
    }

    /**
     * Sets alert message id.
     *
     * @param alertMessageId the alert message id
     */
    public void setAlertMessageId(int alertMessageId) {
        this.alertMessageId = alertMessageId;
    }

    /**
     * Sets alert message priority.
     *
     * @param alertMessagePriority the alert message priority
     */
    public void setAlertMessagePriority(String alertMessagePriority) {
        this.alertMessagePriority = alertMessagePriority;
    }

    /**
     * Sets alert message status.
     *
     * @param alertMessageStatus the alert message status
     */
    public void setAlertMessageStatus(String alertMessageStatus) {
        this.alertMessageStatus = alertMessageStatus;
    }

    /**
     * Sets alert name.
     *
     * @param alertName the alert name
     */
    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    /**
     * Sets alert subscription id.
     *
     * @param alertSubscriptionId the alert subscription id
     */
    public void setAlertSubscriptionId(int alertSubscriptionId) {
        this.alertSubscriptionId = alertSubscriptionId;
    }

    /**
     * Sets message body.
     *
     * @param messageBody the message body
     */
    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two ints first, then five strings. The Parcel constructor must read in exactly this order.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ints default to 0 when never set; 0 is written as is.
        dest.writeInt(alertSubscriptionId);
        dest.writeInt(alertMessageId);
        dest.writeString(alertName);
        dest.writeString(messageBody);
        dest.writeString(alertDate);
        dest.writeString(alertMessageStatus);
        dest.writeString(alertMessagePriority);
    }

    /**
     * Instantiates a new Urgent alert.
     */
    public UrgentAlert() {
    }

    /**
     * Instantiates a new Urgent alert.
     *
     * @param in The in.
     */
    UrgentAlert(Parcel in) {
        // Read order mirrors writeToParcel: subscription id, message id, then name, body, date,
        // status, priority.
        alertSubscriptionId = in.readInt();
        alertMessageId = in.readInt();
        alertName = in.readString();
        messageBody = in.readString();
        alertDate = in.readString();
        alertMessageStatus = in.readString();
        alertMessagePriority = in.readString();
    }

    /**
     * Android finds this static field by name; it delegates to UrgentAlertCreator.
     */
    public static final Creator<UrgentAlert> CREATOR = new UrgentAlertCreator();
}
