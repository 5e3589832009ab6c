package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for PIN changes in the mobile application
 */
public class MobileConfigPINChange implements Parcelable
{
	/**
	 * Construct MobileConfigPINChange
	 */
	public MobileConfigPINChange()
	{
	}

	/**
	 * Checks if PIN change is enabled
	 * @return true if pin change is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets if PIN changes are enabled
	 * @param enabled argument to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	MobileConfigPINChange(Parcel in)
	{
		// A single int is read, and only 0 means enabled.
		enabled = (in.readInt() == 0);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// True is written as 0 and false as -1.
		dest.writeInt(enabled ? 0 : -1);
	}

	public static final Parcelable.Creator<MobileConfigPINChange> CREATOR =
		new MobileConfigPINChangeCreator();

	private boolean enabled;
}
