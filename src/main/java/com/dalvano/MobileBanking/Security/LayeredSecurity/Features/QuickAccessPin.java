package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigQuickAccessPin;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

import org.jhfcu.MobileBanking.R;

/**
 * This feature is for PIN sign-in under Secure Sign-On. It uses the Secure Sign-On title as its
 * tag.
 */
public class QuickAccessPin extends Feature {

    //region Defaults

    public static final Parcelable.Creator<QuickAccessPin> CREATOR = new QuickAccessPinCreator();

    //endregion

    public QuickAccessPin() {
        setFeatureType(FeatureType.QuickAccessPin);
        setFeatureTag(StringResource.QuickAccess_Title.getResourceValue());
    }

    //region Static Class Methods

    /**
     * Returns a value indicating whether or not PIN Secure Sign-On is enabled in the app settings.
     *
     * @return a value indicating whether or not PIN Secure Sign-On is enabled in the app settings.
     */
    public static boolean IsEnabled() {
        // This uses the PIN sub-config's enabled flag. It is gated by the same QuickAccess tiered
        // permission as QuickAccess.
        return getConfig().isEnabled()
                && FeatureFactory.isFeatureAllowed(
                        TieredAccessPermission.TieredAccessFeature.QuickAccess);
    }


    /**
     * Gets the Secure Sign-On PIN traits in app settings.
     *
     * @return the Secure Sign-On PIN trait config stored in {@link SessionState#appConfig}
     */
    public static MobileConfigQuickAccessPin getConfig() {
        // The PIN config is nested inside the Secure Sign-On config.
        return SessionState.mobileConfig.getSecurityConfig().getQuickAccessConfig().getPINConfig();
    }

    //endregion

    //region Public Methods

    @Override
    public String getCNTemplateFilePath(Context contract) {
        // The template path comes from a string resource, so it can be changed without touching
        // code.
        return contract.getString(R.string.FilePath_PinLogin);
    }


    @Override
    public boolean isEnabled() { return IsEnabled(); }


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

    QuickAccessPin(Parcel in){
        // This constructor is package-private, so only classes in this package can rebuild the
        // feature from a parcel.
        super(in);
    }

    //endregion
}
