/*
 * Defines the change-of-address screen for choosing among several addresses as a Feature with
 * separate tag and title, plus a template file path. Its authentication actions and its config
 * both come from the change-address section of the Settings config.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigChangeAddress;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;

public class ChangeAddressMultiple extends Feature {

    protected ChangeAddressMultiple(Parcel in) {
        super(in);
    }

    /**
     * The Context serves only the Android string resource for the tag; the title comes from
     * StringResource, so the two labels come from separate sources and can differ.
     */
    public ChangeAddressMultiple(Context context) {
        setFeatureType(FeatureType.ChangeAddress);
        setFeatureTag(context.getString(R.string.FragmentTag_ChangeAddressMultiple));
        setFeatureTitle(StringResource.ChangeAddress_SelectAddress_Title.getResourceValue());

        setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }

    /**
     * Overrides the base template path with the member-addresses path, looked up through the given
     * Context on each call.
     */
    @Override
    public String getCNTemplateFilePath(Context context) {
        return context.getString(R.string.FilePath_MemberAddresses);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangeAddressMultiple> CREATOR = new ChangeAddressMultipleCreator();

    /**
     * Static, so callers can read the change-address settings without an instance; the constructor
     * uses it to obtain the authentication actions.
     */
    public static MobileConfigChangeAddress getConfig(){
        return Settings.getConfig().getChangeAddressConfig();
    }
}
