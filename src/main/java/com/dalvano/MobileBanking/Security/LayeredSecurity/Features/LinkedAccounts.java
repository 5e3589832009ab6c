/*
 * Base feature for linked accounts. The Context constructor sets FeatureType, a fragment tag from
 * Android resources, a title from StringResource and actions from the linked-accounts config,
 * while getCNTemplateFilePath names a template file that subclasses replace. The empty constructor
 * sets nothing. describeContents and writeToParcel are final, so subclasses parcel exactly as this
 * class does, with Feature's state only.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.Models.MobileConfigLinkedAccounts;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.SessionState;

import org.jhfcu.MobileBanking.R;

public class LinkedAccounts extends Feature
{
    //-- PARCELABLE STATIC --//
    public static final Parcelable.Creator<LinkedAccounts> CREATOR = new LinkedAccountsCreator();


    //-- STATIC METHODS --//
    public static MobileConfigLinkedAccounts getConfig()
    {
        return SessionState.mobileConfig.getLinkedAccountsConfig();
    }


    //-- CN-Template engine --//

    @Override
    public String getCNTemplateFilePath(Context context)
    {
        // Resolved through the given Context on each call.
        return context.getString(R.string.FilePath_LinkedAccounts);
    }


    //-- PARCELABLE --//

    @Override
    public final int describeContents()
    {
        return 0;
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
    }


    //-- CONSTRUCTOR(S) --//

    public LinkedAccounts()
    {
    }


    public LinkedAccounts(Context context)
    {
        // Set Attributes
        this.setFeatureType(FeatureType.LinkedAccounts);
        // Tag and title come from different sources here: Android resources for the tag, and
        // StringResource for the displayed title.
        this.setFeatureTag(context.getString(R.string.FragmentTag_LinkedAccounts));
        this.setFeatureTitle(StringResource.LinkedAccounts_Title.getResourceValue());
        this.setupFeatureActions(getConfig().getAuthentication().getFeatureActions());
    }


    protected LinkedAccounts(Parcel in)
    {
        super(in);
    }
}
