/*
 * Describes the device-registration feature, which has only a type and a tag. Unlike several
 * sibling features, its constructor sets up no feature actions, and parceling is done entirely by
 * Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class RegisterDevice extends Feature {



    public RegisterDevice() {
        setFeatureType(FeatureType.RegisterDevice);
        setFeatureTag(StringResource.RegisterDevice_Title.getResourceValue());
    }



    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The only state written is what Feature holds.
        super.writeToParcel(parcel, i);
    }



    @Override
    public final int describeContents() {
        return 0;
    }



    protected RegisterDevice(Parcel in){
        super(in);
    }

    /**
     * The creator rebuilds instances through the protected Parcel constructor above.
     */
    public static final Parcelable.Creator<RegisterDevice> CREATOR = new RegisterDeviceCreator();

}
