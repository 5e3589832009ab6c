package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request identifying an account and device by an int, a long and two strings.
 */
public class DisableQuickAccessRequest implements Parcelable {
    //region IMPLEMENTS PARCELABLE
    public static final Parcelable.Creator<DisableQuickAccessRequest> CREATOR = new DisableQuickAccessRequestCreator();

    public DisableQuickAccessRequest() {
    }

    //region GETTERS
    public int getAccount() {
        return account != null ? account : 0;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getRequestType() {
        return requestType;
    }

    /**
     * uuid is a long, not a UUID string, and it travels as one 64-bit value.
     */
    public long getUuid() {
        return uuid != null ? uuid : 0L;
    }
    //endregion

    //region SETTERS
    public void setAccount(int account) {
        this.account = account;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }
    //endregion

    public int describeContents() {
        return 0;
    }
    //endregion

    public void writeToParcel(Parcel dest, int flags) {
        // The layout is int, long, string, string. The constructor must read matching types in
        // this order, because reading an int where a long was written shifts every later value.
        // Unset fields are written as 0; they stay null here so the request JSON leaves them out.
        dest.writeInt(getAccount());
        dest.writeLong(getUuid());
        dest.writeString(deviceIdentifier);
        dest.writeString(requestType);
    }

    public DisableQuickAccessRequest(Parcel in) {
        account = in.readInt();
        uuid = in.readLong();
        deviceIdentifier = in.readString();
        requestType = in.readString();
    }

    //region PRIVATE MEMBERS
    private Integer account;
    private Long uuid;
    private String deviceIdentifier;
    private String requestType;
    //endregion
}
