package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for quick balance preferences
 */
public class MobileConfigQuickBalancePreferences implements Parcelable
{
	public MobileConfigQuickBalancePreferences()
	{
	}

	/**
	 * Checks if quick balance preferences are enabled
	 * @return true if preferences are enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets if quick balance preferences are enabled
	 * @param enabled flag to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	MobileConfigQuickBalancePreferences(Parcel in)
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
		// True is written as 0 and false as -1, matching the single read in the parcel
		// constructor.
		dest.writeInt(enabled ? 0 : -1);
	}

	public static final Parcelable.Creator<MobileConfigQuickBalancePreferences> CREATOR =
		new MobileConfigQuickBalancePreferencesCreator();

	private boolean enabled;
}
