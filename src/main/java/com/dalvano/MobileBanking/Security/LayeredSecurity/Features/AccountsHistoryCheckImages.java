/*
 * Represents viewing check images from transaction history as a Feature typed
 * TransactionHistoryCheckImages, titled with the check deposit images string. It takes its
 * authentication feature actions from the Accounts configuration, so the session's mobile
 * configuration must be loaded first. It holds no state beyond what Feature parcels.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AccountsHistoryCheckImages extends Feature
{
    public static final Parcelable.Creator<AccountsHistoryCheckImages> CREATOR = new AccountsHistoryCheckImagesCreator();

    public AccountsHistoryCheckImages()
    {
        super();

        setFeatureType(FeatureType.TransactionHistoryCheckImages);
        setFeatureTag(StringResource.CheckDeposit_CheckImages_Title.getResourceValue());
        setupFeatureActions(Accounts.getConfig().getAuthentication().getFeatureActions());
    }

    protected AccountsHistoryCheckImages(Parcel in)
    {
        super(in);
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }
}
