/*
 * Defines a Feature for the native Connect settings, whose static getConfig falls back to a
 * default config when no session config is loaded.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.MobileConfigConnectNative;

public class ConnectNative extends Feature {
    protected ConnectNative(Parcel in) {
        super(in);
    }

    /**
     * Sets no type, tag or actions, so an instance holds only whatever defaults Feature gives it.
     */
    public ConnectNative() {
    }

    public static MobileConfigConnectNative getConfig(){
        MobileConfig mobileConfig = SessionState.mobileConfig;
        // When SessionState.mobileConfig is null, a fresh default object is returned on each call,
        // so changes made to that fallback are not kept.
        return mobileConfig != null ?
                mobileConfig.getConnectNativeConfig() :
                new MobileConfigConnectNative();
    }

    public static final Parcelable.Creator<ConnectNative> CREATOR = new ConnectNativeCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
