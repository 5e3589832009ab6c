/*
 * Defines the change-password screen as a Feature of type ChangePassword, with a localized tag and
 * authentication actions from the Settings config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSettingsResetPassword;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class ChangePassword extends Feature {
    protected ChangePassword(Parcel in) {
        super(in);
    }

    public ChangePassword() {
        setFeatureType(FeatureType.ChangePassword);
        setFeatureTag(StringResource.ChangePassword_Title.getResourceValue());

        // The actions come from the authentication section of the whole Settings config, not from
        // the reset-password section that getConfig returns.
        setupFeatureActions(Settings.getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangePassword> CREATOR = new ChangePasswordCreator();

    /**
     * Returns the reset-password section of Settings; the constructor does not read it, so its
     * settings have no effect on this feature's actions.
     */
    public static MobileConfigSettingsResetPassword getConfig() {
        return Settings.getConfig().getResetPasswordConfig();
    }
}
