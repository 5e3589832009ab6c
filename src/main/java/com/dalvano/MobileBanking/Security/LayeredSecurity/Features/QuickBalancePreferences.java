package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigQuickBalancePreferences;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * This feature is the Quick Balance preferences screen, and it has its own title tag.
 */
public class QuickBalancePreferences extends Feature {

    //region Defaults

    public static final Parcelable.Creator<QuickBalancePreferences> CREATOR = new QuickBalancePreferencesCreator();

    //endregion

    public QuickBalancePreferences() {
        setFeatureType(FeatureType.QuickBalancePreferences);
        setFeatureTag(StringResource.QuickBalance_Preferences_Title.getResourceValue());
        // Its actions come from the Settings authentication config, not from the preferences
        // config.
        setupFeatureActions(
                Settings.getConfig()
                        .getAuthentication()
                        .getFeatureActions()
        );
    }

    //region Static Class Methods

    /**
     * Gets the quick balance preferences configuration and traits.
     *
     * @return the config stored in {@link SessionState#appConfig}
     */
    public static MobileConfigQuickBalancePreferences getConfig() {
        return SessionState.mobileConfig.getQuickBalanceConfig().getPreferencesConfig();
    }


    /**
     * Whether or not the app and quick balance configurations enable the quick balance preferences
     * feature.
     *
     * @param context the context invoking the function
     * @return whether or not the app enables the quick balance preferences feature
     */
    public static boolean isEnabled(Context context)
    {
        // All three configs are checked: Secure Sign-On enrollment, Quick Balance enabled, and
        // preferences enabled. The user's Quick Balance enrollment flag is not required.
        return QuickAccess.isEnrolled(context) &&
                QuickBalance.getConfig().isEnabled() &&
                getConfig().isEnabled();
    }

    //endregion

    //region Public Methods

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    //endregion

    //region Protected Methods

    protected QuickBalancePreferences(Parcel in){
        super(in);
    }

    //endregion
}
