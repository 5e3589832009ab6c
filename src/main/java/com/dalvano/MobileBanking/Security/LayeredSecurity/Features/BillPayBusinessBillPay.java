/*
 * Models the business bill pay screen: a BusinessBillPay-type Feature tagged with the bill pay
 * accounts title, using the parent BillPay config's authentication actions. getConfig returns the
 * business bill pay section nested in the bill pay config. Parcelling defers to Feature in both
 * directions, and the Parcel constructor does not touch the session config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPayBusinessBillPay;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayBusinessBillPay extends Feature {
    public BillPayBusinessBillPay()
    {
        setFeatureType(FeatureType.BusinessBillPay);
        // The tag reuses the bill pay accounts title string rather than a dedicated business
        // title.
        setFeatureTag(StringResource.BillPay_Accounts_Title.getResourceValue());
        // Borrowed from BillPay, so changing the bill pay authentication config also changes this
        // screen.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Read through SessionState.mobileConfig and the bill pay section each call, with no null
     * checks.
     */
    public static MobileConfigBillPayBusinessBillPay getConfig() {
        return SessionState.mobileConfig.getBillPayConfig().getBusinessBillPayConfig();
    }

    /**
     * Android calls this by name when unparcelling; newArray returns null-filled arrays.
     */
    public static final Parcelable.Creator<BillPayBusinessBillPay> CREATOR = new Parcelable.Creator<BillPayBusinessBillPay>() {
        @Override
        public BillPayBusinessBillPay createFromParcel(Parcel source) {
            return new BillPayBusinessBillPay(source);
        }

        @Override
        public BillPayBusinessBillPay[] newArray(int size) {
            return new BillPayBusinessBillPay[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    protected BillPayBusinessBillPay(Parcel in)
    {
        super(in);
    }
}
