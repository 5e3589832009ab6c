package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigQuickBalance;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

/**
 * Quick Balance is built on Secure Sign-On, and every check here requires Secure Sign-On
 * enrollment first.
 */
public class QuickBalance extends Feature {

    //region Defaults

    public static final Parcelable.Creator<QuickBalance> CREATOR = new QuickBalanceCreator();

    //endregion

    public QuickBalance() {
        setFeatureType(FeatureType.QuickBalance);
        setFeatureTag(StringResource.QuickBalance_Title.getResourceValue());
        // Its feature actions are copied from the Settings authentication config when the object
        // is constructed.
        setupFeatureActions(
                Settings.getConfig()
                        .getAuthentication()
                        .getFeatureActions()
        );
    }

    //region Static Class Methods

    /**
     * Gets the quick balance app configurations and traits.
     *
     * @return the quick balance config stored in {@link SessionState#appConfig}
     */
    public static MobileConfigQuickBalance getConfig() {
        return SessionState.mobileConfig.getQuickBalanceConfig();
    }

    /**
     * Whether or not Quick Balance is enabled for the app and Secure Sign-On is enrolled for the user
     * @param context the context invoking the function
     * @return whether or not Quick Balance is enabled for the app and Secure Sign-On is enrolled for the user
     */
    public static boolean isEnabled(Context context)
    {
        // This ignores the user's own Quick Balance choice. It needs only Secure Sign-On
        // enrollment and the app config.
        return QuickAccess.isEnrolled(context) && getConfig().isEnabled();
    }

    /**
     * Whether or not Quick Balance is enrolled for the user
     * @param context the context invoking the function
     * @return whether or not Quick Balance is enrolled for the user
     */
    public static boolean isEnrolled(Context context)
    {
        // This also needs the stored preference flag. completeUnenrollment in QuickAccess clears
        // that flag whenever Secure Sign-On is disabled through the server.
        return QuickAccess.isEnrolled(context) &&
                getConfig().isEnabled() &&
                AppPreferences.isQuickBalanceEnrolled(context);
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

    protected QuickBalance(Parcel in){
        super(in);
    }

    //endregion
}
