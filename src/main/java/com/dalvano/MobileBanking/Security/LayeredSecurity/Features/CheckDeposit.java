/*
 * Defines the check deposit feature, which is enabled only when both the deposit config flag and
 * the tiered-access permission allow it. Its static getConfig is also what the other deposit
 * screens here call for their authentication actions.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigCheckDeposit;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

public class CheckDeposit extends Feature {
    protected CheckDeposit(Parcel in) {
        super(in);
    }

    public CheckDeposit() {
        setFeatureType(FeatureType.CheckDeposit);
        setFeatureTag(StringResource.CheckDeposit_Title.getResourceValue());

        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Delegates to the static check so instance and static callers get the same result.
     */
    @Override
    public boolean isEnabled() {
        return IsEnabled();
    }

    /**
     * && short-circuits, so the permission is not checked when the config flag is false. Example:
     * flag true and permission granted gives true; either one false gives false.
     */
    public static boolean IsEnabled(){
        return getConfig().isEnabled() &&
            FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.CheckDeposit);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckDeposit> CREATOR = new CheckDepositCreator();

    /**
     * Reads SessionState.mobileConfig directly, so the session config must be loaded before this,
     * or any deposit screen constructor that calls it, runs.
     */
    public static MobileConfigCheckDeposit getConfig() {
        return SessionState.mobileConfig.getCheckDepositConfig();
    }
}
