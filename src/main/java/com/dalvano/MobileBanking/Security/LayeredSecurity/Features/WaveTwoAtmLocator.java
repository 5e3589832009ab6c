/*
 * A Feature subclass for the ATM locator: the public constructor fills in type, tag and title,
 * getConfig fetches the locator settings from the session's mobile config, and parceling passes
 * straight through to Feature so only the base class's state is written and read.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigAtmLocator;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class WaveTwoAtmLocator extends Feature {

    public WaveTwoAtmLocator(Context context) {
        setFeatureType(FeatureType.WaveTwoAtmLocator);
        // The tag is read from an Android string resource, which is why this constructor needs a
        // Context while the title comes from StringResource.
        setFeatureTag(context.getString(R.string.FragmentTag_WaveTwoAtmLocator));
        setFeatureTitle(StringResource.LocatorSearchMap_Title.getResourceValue());
    }

    public static MobileConfigAtmLocator getConfig() {
        // Dereferences the static SessionState.mobileConfig without a check, so the config must be
        // loaded before this is called.
        return SessionState.mobileConfig.getSettingsConfig().getAtmLocatorConfig();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Adds nothing beyond Feature's data; a new field must be written here and read back in
        // the Parcel constructor in the same order.
        super.writeToParcel(parcel, flags);
    }

    protected WaveTwoAtmLocator(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android locates the unparceling factory through this public static field, which must keep
     * the exact name CREATOR.
     */
    public static final Parcelable.Creator<WaveTwoAtmLocator> CREATOR = new WaveTwoAtmLocatorCreator();

}
