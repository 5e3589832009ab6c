/*
 * Models the bill pay payment activity screen as a BillPay-type Feature tagged with its own title.
 * Unparcelling goes through a separate creator class, and both parcel directions defer entirely to
 * Feature.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayPaymentActivity extends Feature {
    public BillPayPaymentActivity()
    {
        setFeatureType(FeatureType.BillPay);
        setFeatureTag(StringResource.BillPay_PaymentActivity_Title.getResourceValue());
        // Uses BillPay's authentication actions; SessionState.mobileConfig must already be loaded.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * A separate creator class serves here; it calls the protected Parcel constructor, which is
     * reachable because both classes share a package.
     */
    public static final Parcelable.Creator<BillPayPaymentActivity> CREATOR = new BillPayPaymentActivityCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    protected BillPayPaymentActivity(Parcel in)
    {
        super(in);
    }
}
