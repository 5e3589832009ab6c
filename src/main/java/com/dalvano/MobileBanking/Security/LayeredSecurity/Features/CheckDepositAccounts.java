/*
 * Defines the deposit account-choice screen as a Feature of type CheckDeposit, with the
 * choose-account text as its tag and actions taken from the check deposit config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckDepositAccounts extends Feature {
    protected CheckDepositAccounts(Parcel in) {
        super(in);
    }

    public CheckDepositAccounts() {
        setFeatureType(FeatureType.CheckDeposit);
        setFeatureTag(StringResource.CheckDeposit_ChooseAccount.getResourceValue());

        // Borrowing CheckDeposit's config means this screen asks for the same authentication as
        // the main deposit feature; it does not override isEnabled, so it answers with Feature's
        // own check.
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

    public static final Parcelable.Creator<CheckDepositAccounts> CREATOR = new CheckDepositAccountsCreator();
}
