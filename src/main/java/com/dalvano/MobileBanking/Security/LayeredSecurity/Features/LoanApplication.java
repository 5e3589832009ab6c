/*
 * Feature subclass for loan applications. Its no-arg constructor fixes the FeatureType and tag,
 * then loads feature actions from the application section of the session's loan config. Parcelling
 * adds nothing to Feature. It also nests ProductCode, an enum whose only constant is None.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLoanApplication;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

public class LoanApplication extends Feature
{
    public enum ProductCode
    {
        None
    }

    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LoanApplication> CREATOR = new LoanApplicationCreator();


    //-- STATIC METHODS --//
    public static MobileConfigLoanApplication getConfig()
    {
        // Walks from the loan config to its application section; a null loan config throws
        // NullPointerException here.
        return SessionState.mobileConfig.getLoanConfig().getApplicationConfig();
    }


    //-- PARCELABLE --//

    @Override
    public final int describeContents()
    {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }


    //-- CONSTRUCTOR(S) --//

    public LoanApplication()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LoanApplication);
        this.setFeatureTag(StringResource.LoanApplication_Title.getResourceValue());
        // Needs SessionState.mobileConfig loaded before construction.
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }


    protected LoanApplication(Parcel in)
    {
        super(in);
    }
}
