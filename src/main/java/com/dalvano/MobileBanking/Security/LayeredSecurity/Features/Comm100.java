/*
 * Defines the Comm100 chat feature as a Feature of type Comm100 with a fixed literal tag, and
 * exposes the Comm100 section of the chat config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigComm100;

public class Comm100 extends Feature {
    protected Comm100(Parcel in) {
        super(in);
    }

    /**
     * Unlike most features here, it sets no feature actions, and its tag is a literal that does
     * not go through StringResource.
     */
    public Comm100() {
        setFeatureType(FeatureType.Comm100);
        setFeatureTag("Comm100");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Comm100> CREATOR = new Comm100Creator();

    /**
     * Not called by the constructor, so building an instance does not need the session config
     * loaded.
     */
    public static MobileConfigComm100 getConfig(){
        return SessionState.mobileConfig.getChatConfig().getComm100Config();
    }
}
