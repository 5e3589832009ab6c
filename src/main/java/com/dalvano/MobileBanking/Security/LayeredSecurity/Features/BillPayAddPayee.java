/*
 * Models the add-payee bill pay screen as a BillPay-type Feature. Its authentication actions come
 * from the parent BillPay config, while getConfig returns the nested add-payee config; both reads
 * go through SessionState.mobileConfig. Parcelling is left to Feature, so a restored instance does
 * not consult the session config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPayAddPayee;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class BillPayAddPayee extends Feature {
    public BillPayAddPayee()
    {
        setFeatureType(FeatureType.BillPay);
        setFeatureTag(StringResource.BillPay_AddPayeeTitle.getResourceValue());
        // Uses BillPay.getConfig, not this class's getConfig, so the actions match the parent bill
        // pay feature.
        setupFeatureActions(BillPay.getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Nested inside the bill pay config, so it needs both SessionState.mobileConfig and its bill
     * pay section loaded.
     */
    public static MobileConfigBillPayAddPayee getConfig() {
        return SessionState.mobileConfig.getBillPayConfig().getAddPayeeConfig();
    }

    public static final Parcelable.Creator<BillPayAddPayee> CREATOR = new Parcelable.Creator<BillPayAddPayee>() {
        @Override
        public BillPayAddPayee createFromParcel(Parcel source) {
            return new BillPayAddPayee(source);
        }

        @Override
        public BillPayAddPayee[] newArray(int size) {
            return new BillPayAddPayee[size];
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

    /**
     * Passes the Parcel to Feature and sets up no actions.
     */
    protected BillPayAddPayee(Parcel in)
    {
        super(in);
    }
}
