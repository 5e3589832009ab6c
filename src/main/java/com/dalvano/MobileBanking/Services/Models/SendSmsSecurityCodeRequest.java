/*
 * Describes a request to send a security code to a phone number, with the request type and whether
 * to deliver it by voice. The three values cross a Parcel in field order, and the Parcel
 * constructor restores the type from its string form with valueOf.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;

public class SendSmsSecurityCodeRequest implements Parcelable {
    private String phoneNumber;
    private SecurityCodeRequestType requestType;
    private boolean shouldSendVoiceMessage;

    public String getPhoneNumber() { return phoneNumber; }

    public SecurityCodeRequestType getRequestType() { return requestType; }

    public boolean isShouldSendVoiceMessage() { return shouldSendVoiceMessage; }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRequestType(SecurityCodeRequestType requestType) {
        this.requestType = requestType;
    }

    public void setShouldSendVoiceMessage(boolean shouldSendVoiceMessage) {
        this.shouldSendVoiceMessage = shouldSendVoiceMessage;
    }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phoneNumber);
        // requestType must be set before writing because toString is called on it. The resulting
        // string must also match a constant name for valueOf in the constructor.
        dest.writeString(this.requestType.toString());
        // Voice delivery is written as 0 and no voice as 1; the reader maps 0 to true and anything
        // else to false.
        dest.writeInt(this.shouldSendVoiceMessage ? 0 : 1);
    }

    public static final Creator<SendSmsSecurityCodeRequest> CREATOR = new SendSmsSecurityCodeRequestCreator();

    public SendSmsSecurityCodeRequest() {}

    SendSmsSecurityCodeRequest(Parcel obj) {
        this.phoneNumber = obj.readString();
        this.requestType = SecurityCodeRequestType.valueOf(obj.readString());
        this.shouldSendVoiceMessage = obj.readInt() == 0;
    }
    //endregion
}
