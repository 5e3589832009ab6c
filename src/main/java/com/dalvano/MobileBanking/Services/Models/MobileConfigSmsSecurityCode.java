/*
 * Holds two flags for the SMS security code feature, whether it is enabled and whether voice
 * delivery is enabled, and carries them across Android parcels.
 */
package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigSmsSecurityCode implements Parcelable
{

    public static final Creator<MobileConfigSmsSecurityCode> CREATOR = new MobileConfigSmsSecurityCodeCreator();

    private boolean enabled;
    private boolean voiceDeliveryEnabled;

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isVoiceDeliveryEnabled()
    {
        return this.voiceDeliveryEnabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setVoiceDeliveryEnabled(boolean enabled)
    {
        this.voiceDeliveryEnabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Booleans are stored as ints with 0 meaning true and 1 false; the parcel constructor
        // reverses this and must read enabled before voice delivery to match.
        dest.writeInt((this.enabled ? 0 : 1 ));
        dest.writeInt((this.voiceDeliveryEnabled ? 0 : 1));
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigSmsSecurityCode()
    {

    }

    MobileConfigSmsSecurityCode(Parcel dest)
    {
        this.enabled = (dest.readInt() == 0);
        this.voiceDeliveryEnabled = (dest.readInt() == 0);
    }
}
