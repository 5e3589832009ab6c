/*
 * Feature subclass for loan offers whose public constructor needs a Context. That constructor sets
 * the FeatureType, a fragment tag from Android resources, a display title from StringResource, and
 * feature actions from the loan-offers config. Parcelling stays with Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLoanOffers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

import org.jhfcu.MobileBanking.R;

public class LoanOffers extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LoanOffers> CREATOR = new LoanOffersCreator();


    //-- STATIC METHODS --//
    public static MobileConfigLoanOffers getConfig()
    {
        // Unlike LoanApplication and LoanPayment, this config sits directly on mobileConfig rather
        // than under getLoanConfig().
        return SessionState.mobileConfig.getLoanOffersConfig();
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

    public LoanOffers(Context context)
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LoanOffers);
        // The Context is used only to resolve this tag string.
        this.setFeatureTag(context.getString(R.string.FragmentTag_LoanOffers));
        this.setFeatureTitle(StringResource.LoanOffers_Title.getResourceValue());
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }


    protected LoanOffers(Parcel in)
    {
        // Counterpart of writeToParcel, and it reads only Feature's state.
        super(in);
    }
}
