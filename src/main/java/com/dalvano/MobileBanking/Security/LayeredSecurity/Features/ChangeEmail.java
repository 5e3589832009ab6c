/*
 * Defines the change-email screen as a Feature whose enabled state depends on both the
 * change-email config flag and the tiered-access permission for ChangeEmail.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigChangeEmail;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

public class ChangeEmail extends Feature {
    protected ChangeEmail(Parcel in) {
        super(in);
    }

    public ChangeEmail() {
        setFeatureType(FeatureType.ChangeEmail);
        setFeatureTag(StringResource.ChangeEmail_Title.getResourceValue());

        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Delegates to the static check, so an instance and a caller with no instance always get the
     * same answer.
     */
    @Override
    public boolean isEnabled(){
        return IsEnabled();
    }

    /**
     * Both conditions must hold; because && short-circuits, isFeatureAllowed is not called when
     * the config flag is false. Example: config enabled but the permission denied gives false.
     */
    public static boolean IsEnabled(){
        return getConfig().isEnabled() &&
            FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.ChangeEmail);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangeEmail> CREATOR = new ChangeEmailCreator();

    /**
     * Shared by the constructor, for the actions, and by IsEnabled, for the flag, so both read the
     * same Settings section.
     */
    public static MobileConfigChangeEmail getConfig() {
        return Settings.getConfig().getChangeEmailConfig();
    }
}
