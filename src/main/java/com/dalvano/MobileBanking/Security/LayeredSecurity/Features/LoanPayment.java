/*
 * Feature subclass for loan payments, shaped like LoanApplication. Its no-arg constructor sets
 * FeatureType and tag, then loads actions from the payment section of the loan config held in
 * SessionState. Parcelling defers wholly to Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLoanPayment;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

public class LoanPayment extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LoanPayment> CREATOR = new LoanPaymentCreator();

    //-- STATIC METHODS --//
    public static MobileConfigLoanPayment getConfig()
    {
        // A null loan config throws NullPointerException here; a null payment section fails later,
        // in the constructor.
        return SessionState.mobileConfig.getLoanConfig().getPaymentConfig();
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
        // Writes only Feature state, which the Parcel constructor reads back unchanged.
        super.writeToParcel(dest, flags);
    }


    //-- CONSTRUCTOR(S) --//

    public LoanPayment()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LoanPayment);
        this.setFeatureTag(StringResource.LoanPayment_Title.getResourceValue());
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }


    protected LoanPayment(Parcel in)
    {
        super(in);
    }
}
