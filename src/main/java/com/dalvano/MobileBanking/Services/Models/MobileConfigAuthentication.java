/*
 * Pairs a feature name with a list of MobileConfigFeatureAction entries and carries both through a
 * Parcel, the name first and then the list as a typed list. getFeatureActions never returns null:
 * an unset list is answered with a new empty list that is not stored.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MobileConfigAuthentication implements Parcelable
{
    public static final Creator<MobileConfigAuthentication> CREATOR =
            new MobileConfigAuthenticationCreator();

    private ArrayList<MobileConfigFeatureAction> featureActions;
    private String featureName;

    public ArrayList<MobileConfigFeatureAction> getFeatureActions()
    {
        // Adding to the returned empty list does not change this object; use setFeatureActions to
        // attach a list.
        return this.featureActions == null ? new ArrayList<>() : this.featureActions;
    }

    public String getFeatureName()
    {
        return this.featureName;
    }

    public void setFeatureActions(ArrayList<MobileConfigFeatureAction> featureActions)
    {
        this.featureActions = featureActions;
    }

    public void setFeatureName(String featureName)
    {
        this.featureName = featureName;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeString(this.featureName);
        out.writeTypedList(this.featureActions);
    }

    public MobileConfigAuthentication() { }

    MobileConfigAuthentication(Parcel in)
    {
        this.featureName = in.readString();
        // The list is created before readTypedList fills it using
        // MobileConfigFeatureAction.CREATOR, so an unparceled object always holds a non-null list.
        this.featureActions = new ArrayList<>();
        in.readTypedList(this.featureActions, MobileConfigFeatureAction.CREATOR);
    }
}
