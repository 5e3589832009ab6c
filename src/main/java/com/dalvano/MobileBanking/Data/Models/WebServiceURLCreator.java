/*
 * Rebuilds WebServiceURL objects through their package-private Parcel constructor, and supplies
 * WebServiceURL arrays of the requested length.
 */
package com.dalvano.MobileBanking.Data.Models;

import android.os.Parcel;
import android.os.Parcelable;

final class WebServiceURLCreator implements Parcelable.Creator<WebServiceURL>
{

    @Override
    public WebServiceURL createFromParcel(Parcel source)
    {
        return new WebServiceURL(source);
    }

    @Override
    public WebServiceURL[] newArray(int size)
    {
        return new WebServiceURL[size];
    }
}
