/*
 * Holds whether joining the credit union is enabled and its URL, and moves both through a Parcel.
 * The flag is stored as an int in which 0 means true, and the field order, enabled then url, must
 * match between writeToParcel and the Parcel constructor.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigAccountOpeningsJoinCU implements Parcelable
{
    public static final Creator<MobileConfigAccountOpeningsJoinCU> CREATOR =
        new MobileConfigAccountOpeningsJoinCUCreator();

    private boolean enabled;
    private String url;

    public String getUrl()
    {
        return this.url;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // true is written as 0 and false as 1; the reader treats only 0 as true.
        out.writeInt(this.enabled ? 0 : 1);
        out.writeString(this.url);
    }

    public MobileConfigAccountOpeningsJoinCU() { }

    MobileConfigAccountOpeningsJoinCU(Parcel in)
    {
        this.enabled = in.readInt() == 0;
        this.url = in.readString();
    }
}
