/*
 * Models the photo bill pay screen as a BillPay-type Feature. It uses the same title tag as
 * BillPay itself and the parent bill pay authentication actions. getConfig reaches the photo bill
 * pay section nested in the bill pay config, and parcelling defers to Feature in both directions.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPayPhotoBillPay;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayPhotoBillPay extends Feature {
    public BillPayPhotoBillPay()
    {
        setFeatureType(FeatureType.BillPay);
        // Uses the generic bill pay title rather than a photo-specific one, so its tag matches
        // BillPay's.
        setFeatureTag(StringResource.BillPay_Title.getResourceValue());
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }


    /**
     * Walks SessionState.mobileConfig, then bill pay, then photo bill pay on each call, with no
     * null checks.
     */
    public static MobileConfigBillPayPhotoBillPay getConfig() {
        return SessionState.mobileConfig.getBillPayConfig().getPhotoBillPayConfig();
    }

    /**
     * Android looks this field up by name; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<BillPayPhotoBillPay> CREATOR = new Parcelable.Creator<BillPayPhotoBillPay>() {
        @Override
        public BillPayPhotoBillPay createFromParcel(Parcel source) {
            return new BillPayPhotoBillPay(source);
        }

        @Override
        public BillPayPhotoBillPay[] newArray(int size) {
            return new BillPayPhotoBillPay[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected BillPayPhotoBillPay(Parcel in)
    {
        super(in);
    }
}
