/*
 * Models the make-payment bill pay screen as a BillPay-type Feature with its own title tag and the
 * parent BillPay authentication actions. It defines no config accessor of its own. Parcel writing
 * and reading both go only through Feature, so the written data and what the Parcel constructor
 * reads back stay matched.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayMakePayment extends Feature {
    public BillPayMakePayment()
    {
        setFeatureType(FeatureType.BillPay);
        setFeatureTag(StringResource.BillPay_MakePaymentTitle.getResourceValue());
        // SessionState.mobileConfig must be set before construction.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which sets up no actions and
     * reads no session config.
     */
    public static final Parcelable.Creator<BillPayMakePayment> CREATOR = new Parcelable.Creator<BillPayMakePayment>() {
        @Override
        public BillPayMakePayment createFromParcel(Parcel source) {
            return new BillPayMakePayment(source);
        }

        @Override
        public BillPayMakePayment[] newArray(int size) {
            return new BillPayMakePayment[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes only Feature's fields; any field added here would also need reading in the Parcel
        // constructor, in the same order.
        super.writeToParcel(dest,flags);
    }

    protected BillPayMakePayment(Parcel in)
    {
        super(in);
    }
}
