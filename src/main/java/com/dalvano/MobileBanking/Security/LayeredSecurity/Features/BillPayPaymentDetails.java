/*
 * Models the bill pay payment details screen as a BillPay-type Feature with its own title tag.
 * Parcelling defers to Feature both ways, and instances are rebuilt through a separate creator
 * class in this package.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayPaymentDetails extends Feature {
    public BillPayPaymentDetails()
    {
        setFeatureType(FeatureType.BillPay);
        setFeatureTag(StringResource.BillPay_PaymentDetailsTitle.getResourceValue());
        // Actions are BillPay's, so construction needs SessionState.mobileConfig with a BillPay
        // config present.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * The separate creator can call the protected Parcel constructor because both classes are in
     * this package.
     */
    public static final Parcelable.Creator<BillPayPaymentDetails> CREATOR = new BillPayPaymentDetailsCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    /**
     * Reads only through Feature and sets up no actions, so it needs no session config.
     */
    protected BillPayPaymentDetails(Parcel in)
    {
        super(in);
    }
}
