package com.dalvano.MobileBanking.ConnectNative.Engine.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device that receives card-control alerts: its id, nickname, delivery address (phone number)
 * and device type (UserDeviceType). It is both the body and the reply of the add-device request.
 */
public class CNUserDevice implements Parcelable {

    private String deviceId;

    private String nickname;

    private String deliveryAddress;

    private Integer deviceType;

    public String getDeviceId() { return deviceId; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getDeliveryAddress() { return deliveryAddress; }

    public void setDeliveryAddress(String deliveryAddress) { this.deliveryAddress = deliveryAddress; }

    public void setDeviceType(Integer deviceType) { this.deviceType = deviceType; }

    /**
     * Devices are the same device when their ids match.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CNUserDevice && deviceId != null && deviceId.equals(((CNUserDevice) other).deviceId);
    }

    @Override
    public int hashCode() { return deviceId == null ? 0 : deviceId.hashCode(); }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(nickname);
        dest.writeString(deliveryAddress);
        dest.writeValue(deviceType);
    }

    public static final Creator<CNUserDevice> CREATOR = new UserDeviceCreator();

    public CNUserDevice() {}

    CNUserDevice(Parcel in) {
        this.deviceId = in.readString();
        this.nickname = in.readString();
        this.deliveryAddress = in.readString();
        this.deviceType = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
