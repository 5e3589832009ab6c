/*
 * Defines the CheckFree bill-pay feature as a Feature of type CheckFree, with a localized tag and
 * authentication actions from the CheckFree section of the bill-pay config in the session state.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPayCheckFree;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckFree extends Feature {
    protected CheckFree(Parcel in) {
        super(in);
    }

    public CheckFree() {
        setFeatureType(FeatureType.CheckFree);
        setFeatureTag(StringResource.CheckFree_Title.getResourceValue());

        // getConfig walks SessionState.mobileConfig through the bill-pay section, so the session
        // config must be loaded before construction.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckFree> CREATOR = new CheckFreeCreator();

    /**
     * Static, so the CheckFree settings can be read without an instance; isEnabled is not
     * overridden, so this config does not decide the enabled state here.
     */
    public static MobileConfigBillPayCheckFree getConfig() {
        return SessionState.mobileConfig.getBillPayConfig().getCheckFreeConfig();
    }
}
