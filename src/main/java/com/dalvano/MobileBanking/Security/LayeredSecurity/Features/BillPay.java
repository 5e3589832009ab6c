/*
 * Models the bill pay feature: tags it, loads its authentication actions from the bill pay config
 * and decides whether it is enabled. That decision needs both the config's enabled flag and
 * FeatureFactory's tiered-access check for BillPay, and the static IsEnabled and the instance
 * isEnabled give the same answer. The constructor, IsEnabled and getConfig all read
 * SessionState.mobileConfig, so the session config must be loaded before any of them is used.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FeatureFactory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPay;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Models.TieredAccessPermission;

public class BillPay extends Feature {
    public BillPay()
    {
        setFeatureType(FeatureType.BillPay);
        setFeatureTag(StringResource.BillPay_Title.getResourceValue());
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }
    /**
     * Both checks must pass, and && stops early: when the config flag is false, FeatureFactory is
     * not asked. For example, config enabled but tier not allowed gives false.
     */
    public static boolean IsEnabled()
    {
        return getConfig().isEnabled() && FeatureFactory.isFeatureAllowed(TieredAccessPermission.TieredAccessFeature.BillPay);
    }
    /**
     * Forwards to the static check so code holding a Feature reference and code using the class
     * get one result.
     */
    @Override
    public boolean isEnabled() {
        return IsEnabled();
    }

    /**
     * Read from SessionState.mobileConfig on every call with no null check, so it needs the
     * session config loaded.
     */
    public static MobileConfigBillPay getConfig() {
        return SessionState.mobileConfig.getBillPayConfig();
    }


    /**
     * Android looks up this field by name to unparcel; it calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BillPay> CREATOR = new Parcelable.Creator<BillPay>() {
        @Override
        public BillPay createFromParcel(Parcel source) {
            return new BillPay(source);
        }

        @Override
        public BillPay[] newArray(int size) {
            return new BillPay[size];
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

    protected BillPay(Parcel in)
    {
        super(in);
    }
}
