/*
 * Models the MoneyDesktop feature. It has no Context constructor and no title; its tag is the
 * localized MoneyDesktop_Title string instead of a fragment-tag resource. Authentication actions
 * come from the MoneyDesktop config held in SessionState, so SessionState.mobileConfig must be
 * loaded before an instance is built.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigMoneyDesktop;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class MoneyDesktop extends Feature {
    public static final Parcelable.Creator<MoneyDesktop> CREATOR = new MoneyDesktopCreator();

    public MoneyDesktop() {

        this.setFeatureType(FeatureType.MoneyDesktop);
        this.setFeatureTag(StringResource.MoneyDesktop_Title.getResourceValue());
        // getConfig dereferences SessionState.mobileConfig, so building this object before the
        // mobile config is loaded fails here.
        this.setupFeatureActions(this.getConfig().getAuthentication().getFeatureActions());

    }

    /**
     * Read from SessionState.mobileConfig on every call, not from Settings.
     */
    public static MobileConfigMoneyDesktop getConfig() {
        return SessionState.mobileConfig.getMoneyDesktopConfig();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
    }

    protected MoneyDesktop(Parcel in) {
        super(in);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
