/*
 * Holds device-type codes as ints; getValue boxes the stored int, so MobilePhone yields Integer 2.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Types;

public enum UserDeviceType {
    MobilePhone(2);

    UserDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public Integer getValue() {
        return mDeviceType;
    }

    private int mDeviceType;
}
