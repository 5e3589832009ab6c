/*
 * Models the mortgage application feature, whose config is the application config nested inside
 * the loan config in SessionState. The constructor sets only the type, a tag taken from the
 * localized title string, and the authentication actions, so it needs SessionState.mobileConfig to
 * be loaded first. Parceling relies entirely on Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLoanApplication;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class MortgageApplication extends Feature {
    public static final Parcelable.Creator<MortgageApplication> CREATOR = new MortgageApplicationCreator();

    public MortgageApplication() {

        this.setFeatureType(FeatureType.MortgageApplication);
        this.setFeatureTag(StringResource.MortgageApplication_Title.getResourceValue());
        this.setupFeatureActions(this.getConfig().getAuthentication().getFeatureActions());

    }

    public static MobileConfigLoanApplication getConfig() {
        // Two levels of nesting: mobileConfig, then the loan config, then its application config;
        // none of the three is checked for null here.
        return SessionState.mobileConfig.getLoanConfig().getApplicationConfig();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MortgageApplication(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
