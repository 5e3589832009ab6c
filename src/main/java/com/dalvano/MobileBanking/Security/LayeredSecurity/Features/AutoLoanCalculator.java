/*
 * Models the auto loan calculator feature, whose authentication actions come from a config found
 * through SessionState.mobileConfig under loan, then calculators, then auto loan. The public
 * constructor reads that config through getConfig, so the session config must be loaded first. The
 * Parcel path skips that body: CREATOR calls the Parcel constructor, which only passes the Parcel
 * to Feature, so restored actions are whatever Feature reads back.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLoanCalculatorAutoLoan;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AutoLoanCalculator extends Feature {
    public AutoLoanCalculator()
    {
        setFeatureType(FeatureType.AutoLoanCalculator);
        setFeatureTag(StringResource.AutoLoanCalculator_Title.getResourceValue());
        // SessionState.mobileConfig and the nested loan and calculator configs must be loaded before
        // construction; none of them are null-checked.
        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Walks the whole chain on every call and caches nothing, so it always reflects the current
     * SessionState.mobileConfig.
     */
    public static MobileConfigLoanCalculatorAutoLoan getConfig() {
        return SessionState.mobileConfig.getLoanConfig().getCalculatorsConfig().getAutoLoanCalculatorConfig();
    }

    /**
     * Used by Android to rebuild instances; newArray only sizes the array, leaving each slot null.
     */
    public static final Parcelable.Creator<AutoLoanCalculator> CREATOR = new Parcelable.Creator<AutoLoanCalculator>() {
        @Override
        public AutoLoanCalculator createFromParcel(Parcel source) {
            return new AutoLoanCalculator(source);
        }

        @Override
        public AutoLoanCalculator[] newArray(int size) {
            return new AutoLoanCalculator[size];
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

    /**
     * Reads no session config, unlike the public constructor, so restoring from a Parcel does not
     * call setupFeatureActions.
     */
    protected AutoLoanCalculator(Parcel in)
    {
        super(in);
    }
}
