/*
 * Describes the About Us screen as a Feature: the public constructor stamps the AboutUs type and a
 * localized title tag, while the Parcel constructor and writeToParcel hand all state to Feature,
 * so the class carries no fields of its own.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class AboutUs extends Feature
{
    public static final Parcelable.Creator<AboutUs> CREATOR = new AboutUsCreator();

    public AboutUs()
    {
        super();

        setFeatureType(FeatureType.AboutUs);
        setFeatureTag(StringResource.AboutUs_Title.getResourceValue());
    }

    protected AboutUs(Parcel in)
    {
        super(in);
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }
}
