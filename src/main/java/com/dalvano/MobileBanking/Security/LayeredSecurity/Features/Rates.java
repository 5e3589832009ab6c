/*
 * Describes the rates feature. It sets a type, a fragment tag and a title, and gives access to the
 * rates section of the session's mobile config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigRates;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class Rates extends Feature {

    //region Defaults

    public static final Parcelable.Creator<Rates> CREATOR = new RatesCreator();

    //endregion

    public Rates(Context context) {
        setFeatureType(FeatureType.Rates);
        // The tag comes from an Android string resource through the context, while the title comes
        // from StringResource, so a Context is needed to construct it.
        setFeatureTag(context.getString(R.string.FragmentTag_Rates));
        setFeatureTitle(StringResource.Rates_Title.getResourceValue());
    }

    public static MobileConfigRates getConfig() {
        // Throws NullPointerException if SessionState.mobileConfig has not been set yet.
        return SessionState.mobileConfig.getRatesConfig();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    protected Rates(Parcel in){
        // Reads back what Feature.writeToParcel wrote, in the same order.
        super(in);
    }

}
