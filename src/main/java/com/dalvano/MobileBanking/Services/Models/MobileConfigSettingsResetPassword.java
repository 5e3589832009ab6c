package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileConfigSettingsResetPassword implements Parcelable
{

    public final static Creator<MobileConfigSettingsResetPassword> CREATOR = new MobileConfigSettingsResetPasswordCreator();

    /**
     * Both flags are false until set.
     */
    private boolean enabled;
    private boolean isUsernameRequired;

    /**
     * Retrieves the is enabled indicator. When true, this feature is enabled, when false it is not.
     * @return the is enabled indicator
     */
    public boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * Retrieves the is username required indicator. When true, a username is required for this feature, when false it is not.
     * @return the is username required indicator
     */
    public boolean isUsernameRequired()
    {
        return this.isUsernameRequired;
    }

    /**
     * Sets the is enabled indicator. When true, this feature is enabled, when false, this feature is not enabled.
     * @param enabled is enabled indicator to set
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Sets the is username required indicator
     * @param isUsernameRequired is username required indicator to set
     */
    public void setUsernameRequired(boolean isUsernameRequired)
    {
        this.isUsernameRequired = isUsernameRequired;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // Booleans go into the Parcel as ints with true as 0 and false as 1, the reverse of the
        // common convention. The constructor reads only 0 as true, so both sides must change
        // together.
        dest.writeInt((this.enabled ? 0 : 1));
        dest.writeInt((this.isUsernameRequired ? 0 : 1));
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public MobileConfigSettingsResetPassword()
    {

    }

    MobileConfigSettingsResetPassword(Parcel dest)
    {
        // Reads in write order, enabled first and then isUsernameRequired. Any value other than 0
        // reads as false.
        this.enabled = (dest.readInt() == 0);
        this.isUsernameRequired = (dest.readInt() == 0);
    }
}
