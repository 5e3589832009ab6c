/*
 * Defines the Quick Access settings feature. It is tagged with QuickAccess_Title, takes its
 * actions from the authentication part of the Settings config, and returns the Quick Access setup
 * template path. All parceling is done by Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class QuickAccessSettings extends Feature {

    //region Defaults

    public static final Parcelable.Creator<QuickAccessSettings> CREATOR = new QuickAccessSettingsCreator();

    //endregion

    public QuickAccessSettings() {
        setFeatureType(FeatureType.QuickAccessSettings);
        setFeatureTag(StringResource.QuickAccess_Title.getResourceValue());
        // If Settings.getConfig() or its authentication section is null, this chained call throws,
        // so that config has to be loaded before the feature is built.
        setupFeatureActions(
                Settings.getConfig()
                        .getAuthentication()
                        .getFeatureActions()
        );
    }

    //region Public Methods

    @Override
    public String getCNTemplateFilePath(Context contract) {
        return contract.getString(R.string.FilePath_QuickAccessSetup);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The class adds no fields, so Feature's write is the full parcel contents. It is final so
        // that write and the Parcel constructor stay matched.
        super.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

    //region Protected Methods

    protected QuickAccessSettings(Parcel in){
        // Reads fields in the order Feature.writeToParcel wrote them.
        super(in);
    }

    //endregion
}
