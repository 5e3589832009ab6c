/*
 * Document-center feature: the constructor sets its type, title tag and actions from its own
 * config, and whether it is enabled is read from that same config on every check rather than
 * stored.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigDocumentCenter;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class DocumentCenter extends Feature implements Parcelable {

    public DocumentCenter() {

        this.setFeatureType(FeatureType.DocumentCenter);
        this.setFeatureTag(StringResource.DocumentCenter_Title.getResourceValue());
        // Actions are read from config at construction, so SessionState.mobileConfig must be loaded
        // before this feature is created.
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Requires SessionState.mobileConfig to be loaded; there is no fallback for a missing config.
     */
    public static MobileConfigDocumentCenter getConfig()
    {
        return SessionState.mobileConfig.getDocumentCenterConfig();
    }

    /**
     * A static form lets callers test availability without an instance; it rereads the config each
     * call, so it follows any config replacement.
     */
    public static boolean IsEnabled()
    {
        return getConfig().isEnabled();
    }
    /**
     * Routes the instance check through the static one so both always agree, in place of Feature's
     * own rule.
     */
    @Override
    public boolean isEnabled()
    {
        return IsEnabled();
    }



    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // No fields of its own, matching the Parcel constructor below.
        super.writeToParcel(dest, flags);
    }

    protected DocumentCenter(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<DocumentCenter> CREATOR = new DocumentCenterCreator();
}
