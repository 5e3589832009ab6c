/*
 * Holds the outcome of a security-code send: a success flag, the request type and a request
 * identifier. Across a Parcel the flag goes as an int, the type as its string form, restored with
 * SecurityCodeRequestType.valueOf, and the identifier as a string, in that order.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;

public class SendSMSSecurityCodeResponse implements Parcelable {
    private boolean successful;
    private SecurityCodeRequestType requestType;
    private String requestId;

    public String getRequestId() {return this.requestId; }

    public SecurityCodeRequestType getRequestType() { return requestType; }

    public boolean isSuccessful() {
        return successful;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    //region Parcelable
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Success is written as 0 and failure as -1; only 0 reads back as true.
        dest.writeInt(this.successful ? 0 : -1);
        dest.writeString(this.requestType.toString());
        dest.writeString(this.requestId);
    }

    public static final Creator<SendSMSSecurityCodeResponse> CREATOR = new SendSMSSecurityCodeResponseCreator();

    public SendSMSSecurityCodeResponse() {}

    SendSMSSecurityCodeResponse(Parcel obj) {
        this.successful = obj.readInt() == 0;
        this.requestType = SecurityCodeRequestType.valueOf(obj.readString());
        this.requestId = obj.readString();
    }
    //endregion
}
