/*
 * Models the bill matrix screen: a Feature of type BillMatrix whose authentication actions are
 * borrowed from the parent BillPay config. getConfig exposes the nested bill matrix config but is
 * not used for the actions. Writing to and reading from a Parcel both defer to Feature, so the two
 * sides stay in step.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPayBillMatrix;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayBillMatrix extends Feature {
    public BillPayBillMatrix()
    {
        // The type here is BillMatrix, unlike most bill pay screens in this package, which use
        // BillPay.
        setFeatureType(FeatureType.BillMatrix);
        setFeatureTag(StringResource.BillPay_BillMatrixTitle.getResourceValue());
        // Actions come from the BillPay config, not from the bill matrix config returned by
        // getConfig.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Reached through the bill pay config on every call, so it depends on
     * SessionState.mobileConfig being loaded.
     */
    public static MobileConfigBillPayBillMatrix getConfig() {
        return SessionState.mobileConfig.getBillPayConfig().getBillMatrixConfig();
    }

    public static final Parcelable.Creator<BillPayBillMatrix> CREATOR = new Parcelable.Creator<BillPayBillMatrix>() {
        @Override
        public BillPayBillMatrix createFromParcel(Parcel source) {
            return new BillPayBillMatrix(source);
        }

        @Override
        public BillPayBillMatrix[] newArray(int size) { return new BillPayBillMatrix[size]; }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
    }

    protected BillPayBillMatrix(Parcel in)
    {
        super(in);
    }
}
