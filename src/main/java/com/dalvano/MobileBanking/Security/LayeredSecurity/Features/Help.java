/*
 * Feature subclass for help with a fixed FeatureType and a tag taken from StringResource. Unlike
 * most of its siblings it sets up no feature actions, so its constructor never touches
 * SessionState.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.StringResource;

public class Help extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<Help> CREATOR = new HelpCreator();


    //-- PARCELABLE --//

    @Override
    public final int describeContents()
    {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Nothing beyond Feature's state is written, which matches the Parcel constructor.
        super.writeToParcel(dest, flags);
    }


    //-- CONSTRUCTOR(S) --//

    public Help()
    {
        // Set Attributes
        this.setFeatureType(FeatureType.Help);
        this.setFeatureTag(StringResource.Help_Title.getResourceValue());
    }


    protected Help(Parcel in)
    {
        super(in);
    }
}
