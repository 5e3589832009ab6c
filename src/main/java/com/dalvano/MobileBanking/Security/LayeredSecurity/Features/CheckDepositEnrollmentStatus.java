/*
 * Defines the deposit enrollment-status screen as a Feature of type CheckDeposit, with actions
 * taken from the check deposit config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckDepositEnrollmentStatus extends Feature {
    protected CheckDepositEnrollmentStatus(Parcel in) {
        super(in);
    }

    public CheckDepositEnrollmentStatus() {
        setFeatureType(FeatureType.CheckDeposit);
        // The tag uses the same CheckDeposit_Title resource as CheckDeposit, so both features
        // carry identical tag text.
        setFeatureTag(StringResource.CheckDeposit_Title.getResourceValue());

        // Shares CheckDeposit's authentication actions; SessionState.mobileConfig must be loaded
        // first.
        setupFeatureActions(CheckDeposit.getConfig().getAuthentication().getFeatureActions());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CheckDepositEnrollmentStatus> CREATOR = new CheckDepositEnrollmentStatusCreator();
}
