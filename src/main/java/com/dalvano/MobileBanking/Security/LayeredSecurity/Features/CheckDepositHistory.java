/*
 * Defines the deposit history screen as a Feature of type CheckDeposit, with the deposit-history
 * title as its tag and actions taken from the check deposit config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckDepositHistory extends Feature {
    protected CheckDepositHistory(Parcel in) {
        super(in);
    }

    public CheckDepositHistory() {
        setFeatureType(FeatureType.CheckDeposit);
        setFeatureTag(StringResource.CheckDeposit_DepositHistory_Title.getResourceValue());

        // Borrows CheckDeposit's config, so this screen needs the same authentication as the main
        // deposit feature and needs SessionState.mobileConfig loaded first.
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

    public static final Parcelable.Creator<CheckDepositHistory> CREATOR = new CheckDepositHistoryCreator();
}
