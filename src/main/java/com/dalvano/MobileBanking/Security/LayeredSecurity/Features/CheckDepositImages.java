/*
 * Defines the deposit check-images screen as a Feature of type CheckDeposit, with the check-images
 * title as its tag and actions taken from the check deposit config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CheckDepositImages extends Feature {
    protected CheckDepositImages(Parcel in) {
        super(in);
    }

    public CheckDepositImages() {
        setFeatureType(FeatureType.CheckDeposit);
        setFeatureTag(StringResource.CheckDeposit_CheckImages_Title.getResourceValue());

        // Shares CheckDeposit's authentication actions; isEnabled is not overridden, so its
        // enabled state comes from Feature rather than from CheckDeposit.IsEnabled.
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

    public static final Parcelable.Creator<CheckDepositImages> CREATOR = new CheckDepositImagesCreator();
}
