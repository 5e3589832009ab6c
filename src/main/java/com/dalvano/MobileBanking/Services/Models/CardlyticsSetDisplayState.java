package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds seven strings for an offer display-state call, among them a security token, channel, offer
 * id and transaction id, plus a success flag, and parcels them. Only the strings have setters:
 * success is read through isSuccess and on a new instance stays false until an instance is rebuilt
 * from a parcel. The write order, token first and the flag last as an int, must match the Parcel
 * constructor's read order.
 */
public class CardlyticsSetDisplayState implements Parcelable {
    /**
     * Getters and Setters
     */
    public String getChannel() {
        return Channel;
    }

    public String getDisplayType() {
        return DisplayType;
    }

    public String getExtraData() {
        return ExtraData;
    }

    public String getLocation() {
        return Location;
    }

    public String getOfferId() {
        return OfferId;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public void setDisplayType(String displayType) {
        DisplayType = displayType;
    }

    public void setExtraData(String extraData) {
        ExtraData = extraData;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public void setOfferId(String offerId) {
        OfferId = offerId;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    /**
     * Member Data
     */
    private String Channel;
    private String DisplayType;
    private String ExtraData;
    private boolean success;
    private String Location;
    private String OfferId;
    private String SecurityToken;
    private String TransactionId;

    /**
     * Parcelable Implementation variables and functions
     */
    public static final Creator<CardlyticsSetDisplayState> CREATOR = new CardlyticsSetDisplayStateCreator();

    /**
     * Returns 0 because no member is a file descriptor.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Write each member to the parcel
        // add more members here as they are added.
        dest.writeString(SecurityToken);
        dest.writeString(Channel);
        dest.writeString(Location);
        dest.writeString(DisplayType);
        dest.writeString(OfferId);
        dest.writeString(TransactionId);
        dest.writeString(ExtraData);
        // True is written as 0 and false as 1; the reader treats only 0 as true, so the two sides
        // agree.
        dest.writeInt((success)? 0: 1);
    }

    /**
     * Leaves all strings null and success false.
     */
    public CardlyticsSetDisplayState() {
    }

    /**
     * Package-private for the Creator; reads seven strings and then the flag, in writeToParcel's
     * order.
     */
    CardlyticsSetDisplayState(Parcel in) {
        SecurityToken = in.readString();
        Channel = in.readString();
        Location = in.readString();
        DisplayType = in.readString();
        OfferId = in.readString();
        TransactionId = in.readString();
        ExtraData = in.readString();
        success = in.readInt() == 0;
    }

}
