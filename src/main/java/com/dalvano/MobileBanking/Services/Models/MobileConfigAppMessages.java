/*
 * Holds two app message strings, a deprecated message and a deprecated warning message, and moves
 * them through a Parcel. Neither has a default, so either may be null, and the constructor reads
 * them in the same order writeToParcel writes them.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigAppMessages implements Parcelable
{
    public static final Creator<MobileConfigAppMessages> CREATOR = new MobileConfigAppMessagesCreator();

    private String deprecatedMessage;
    private String deprecatedWarningMessage;

    public String getDeprecatedMessage()
    {
        return this.deprecatedMessage;
    }

    public String getDeprecatedWarningMessage()
    {
        return this.deprecatedWarningMessage;
    }

    public void setDeprecatedMessage(String deprecatedMessage)
    {
        this.deprecatedMessage = deprecatedMessage;
    }

    public void setDeprecatedWarningMessage(String deprecatedWarningMessage)
    {
        this.deprecatedWarningMessage = deprecatedWarningMessage;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel carries no field names, so swapping these two lines without changing the
        // constructor would swap the two messages.
        dest.writeString(this.deprecatedMessage);
        dest.writeString(this.deprecatedWarningMessage);
    }

    public MobileConfigAppMessages() { }

    MobileConfigAppMessages(Parcel in)
    {
        this.deprecatedMessage = in.readString();
        this.deprecatedWarningMessage = in.readString();
    }
}
