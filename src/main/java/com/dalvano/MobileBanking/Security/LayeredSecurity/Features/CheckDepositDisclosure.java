/*
 * Defines the deposit disclosure screen as a Feature of type CheckDeposit, with the disclosure
 * title as its tag and actions taken from the check deposit config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckDepositDisclosure extends Feature {
    protected CheckDepositDisclosure(Parcel in) {
        super(in);
    }

    public CheckDepositDisclosure() {
        setFeatureType(FeatureType.CheckDeposit);
        setFeatureTag(StringResource.CheckDeposit_Disclosure_Title.getResourceValue());

        // Uses CheckDeposit's static config, so SessionState.mobileConfig must already be loaded,
        // and a change there alters this screen's actions too.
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

    public static final Parcelable.Creator<CheckDepositDisclosure> CREATOR = new CheckDepositDisclosureCreator();
}
