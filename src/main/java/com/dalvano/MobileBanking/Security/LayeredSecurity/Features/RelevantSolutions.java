/*
 * Describes the relevant-solutions deals feature. It is tagged with OneDeals_Title and takes its
 * feature actions from the feature's own deals config, not from Settings. That config comes from
 * SessionState.mobileConfig, and Feature does all the parceling.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigDealsRelevantSolutions;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class RelevantSolutions extends Feature {

    //region Defaults

    public static final Parcelable.Creator<RelevantSolutions> CREATOR = new RelevantSolutionsCreator();

    //endregion

    public RelevantSolutions() {
        setFeatureType(FeatureType.RelevantSolutions);
        setFeatureTag(StringResource.OneDeals_Title.getResourceValue());
        // getConfig(), its authentication section and the session's deals config must all be
        // non-null, or this chain throws during construction.
        setupFeatureActions(
                getConfig()
                        .getAuthentication()
                        .getFeatureActions()
        );
    }

    //region Static Class Methods

    public static MobileConfigDealsRelevantSolutions getConfig() {
        // SessionState.mobileConfig and its deals config must be loaded before this is called.
        return SessionState.mobileConfig.getDealsConfig().getRelevantSolutionsConfig();
    }

    //endregion

    //region Public Methods

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // No fields of its own, so Feature's write covers the whole object.
        super.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

    //region Protected Methods

    protected RelevantSolutions(Parcel in){
        // Must read in the order Feature.writeToParcel wrote. The constructor's
        // setupFeatureActions call is not repeated on this path.
        super(in);
    }

    //endregion
}
