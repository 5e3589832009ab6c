/*
 * Models the payee details bill pay screen as a BillPay-type Feature with the parent bill pay
 * authentication actions. Its Parcelable.Creator is a separate class in the same package, not an
 * anonymous class.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayPayeeDetails extends Feature {
    public BillPayPayeeDetails()
    {
        setFeatureType(FeatureType.BillPay);
        setFeatureTag(StringResource.BillPay_PayeeDetails_Title.getResourceValue());
        // Requires SessionState.mobileConfig with a bill pay section already loaded.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * The separate creator can call the protected Parcel constructor because it is in the same
     * package.
     */
    public static final Parcelable.Creator<BillPayPayeeDetails> CREATOR = new BillPayPayeeDetailsCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    protected BillPayPayeeDetails(Parcel in)
    {
        super(in);
    }
}
