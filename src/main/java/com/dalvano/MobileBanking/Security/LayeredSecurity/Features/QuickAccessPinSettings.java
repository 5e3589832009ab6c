/*
 * Defines the Quick Access PIN settings feature. It is tagged with the same QuickAccess_Title used
 * by QuickAccess and QuickAccessPin, takes its actions from the authentication part of the
 * Settings config, and points to the PIN setup template. It adds no state of its own, so parceling
 * is left entirely to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class QuickAccessPinSettings extends Feature {

    //region Defaults

    public static final Parcelable.Creator<QuickAccessPinSettings> CREATOR =
            new QuickAccessPinSettingsCreator();

    //endregion

    public QuickAccessPinSettings() {
        setFeatureType(FeatureType.QuickAccessPinSettings);
        setFeatureTag(StringResource.QuickAccess_Title.getResourceValue());
        // Settings.getConfig() and its getAuthentication() must both be non-null here, or
        // construction fails with a NullPointerException.
        setupFeatureActions(
                Settings.getConfig()
                        .getAuthentication()
                        .getFeatureActions()
        );
    }

    //region Public Methods

    @Override
    public String getCNTemplateFilePath(Context contract) {
        return contract.getString(R.string.FilePath_QuickAccessPinSetup);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Feature writes everything this class holds, and the method is final so no subclass can
        // add fields that the Parcel constructor would not read back.
        super.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    //endregion

    //region Protected Methods

    protected QuickAccessPinSettings(Parcel in){
        // This must read back exactly what Feature.writeToParcel wrote, in the same order.
        super(in);
    }

    //endregion
}
