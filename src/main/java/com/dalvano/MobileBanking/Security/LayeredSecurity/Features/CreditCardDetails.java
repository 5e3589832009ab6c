/*
 * Card-details feature reached from account history: it registers under the TransactionHistory
 * type with the more-details tag and takes its authentication actions from the Accounts config
 * rather than from a card config of its own.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigMyCardInfo;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class CreditCardDetails extends Feature implements Parcelable {

    /**
     * Requires SessionState.mobileConfig to be loaded. Unlike ContactUs.getConfig there is no
     * fallback.
     */
    public static MobileConfigMyCardInfo getMyCardInfoConfig()
    {
        return SessionState.mobileConfig.getMyCardInfoConfig();
    }

    public CreditCardDetails() {
        this.setFeatureType(FeatureType.TransactionHistory);
        this.setFeatureTag(StringResource.AccountHistory_MoreDetails.getResourceValue());
        // Reads Accounts.getConfig() during construction, so whatever that call needs must be in
        // place before this feature is created, and changes to the Accounts authentication actions
        // change this feature too.
        this.setupFeatureActions(Accounts.getConfig().getAuthentication().getFeatureActions());
    }


    // Parcel
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Adds nothing beyond Feature's state; the Parcel constructor below mirrors this, so read
        // and write order stays matched.
        super.writeToParcel(dest, flags);
    }

    protected CreditCardDetails(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<CreditCardDetails> CREATOR = new CreditCardDetailsCreator();
}
