package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for quick balance information in the mobile application.
 */
public class MobileConfigQuickBalance implements Parcelable
{
	public MobileConfigQuickBalance()
	{
	}

	/**
	 * Gets the max number of accounts allowed to be shown.
	 * @return max number of accounts to be displayed
	 */
	public int getMaxNumberOfAccounts()
	{
		return maxNumberOfAccounts;
	}

	/**
	 * Gets the preferences configuration
	 * @return quick balance preferences configuration
	 */
	public MobileConfigQuickBalancePreferences getPreferencesConfig()
	{
		// Returns a new default when none is set. It is not stored, so use setPreferencesConfig to
		// keep changes.
		return preferences != null ? preferences : new MobileConfigQuickBalancePreferences();
	}

	/**
	 * Gets the refresh time for the quick balance information
	 * @return refresh time; 0 if time not available
	 */
	public int getRefreshTime()
	{
		// Returns 0 when no refresh time was set.
		return refreshTime;
	}

	/**
	 * Checks if quick balance is enabled
	 * @return true if quick balance is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Checks if quick account info is enabled
	 * @return true if quick account info is enabled; false otherwise
	 */
	public boolean isQuickAccountInfoEnabled()
	{
		return quickAccountInfoEnabled;
	}

	/**
	 * Sets if quick balance is enabled
	 * @param enabled argument to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Sets the max number of allowed accounts to be displayed
	 * @param allowed number of accounts
	 */
	public void setMaxNumberOfAccounts(int allowed)
	{
		maxNumberOfAccounts = allowed;
	}

	/**
	 * Sets the preferences for quick balance
	 * @param preferencesConfig configuration to set
	 */
	public void setPreferencesConfig(MobileConfigQuickBalancePreferences preferencesConfig)
	{
		preferences = preferencesConfig;
	}

	/**
	 * Sets the refresh time
	 * @param refreshTime time argument to set
	 */
	public void setRefreshTime(int refreshTime)
	{
		this.refreshTime = refreshTime;
	}

	MobileConfigQuickBalance(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled, refreshTime, maxNumberOfAccounts,
		// preferences, quickAccountInfoEnabled. The nested preferences sit between plain ints, so
		// any reordering corrupts the later fields.
		enabled = (in.readInt() == 0);
		refreshTime = in.readInt();
		maxNumberOfAccounts = in.readInt();
		// A null preferences object reads back as null, and getPreferencesConfig then supplies a
		// default.
		preferences =
			in.readParcelable(MobileConfigQuickBalancePreferences.class.getClassLoader());
		quickAccountInfoEnabled = (in.readInt() == 0);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Both flags write -1 for false. They read back as false, because only 0 decodes as true.
		dest.writeInt(enabled ? 0 : -1);
		dest.writeInt(refreshTime);
		dest.writeInt(maxNumberOfAccounts);
		dest.writeParcelable(preferences, flags);
		dest.writeInt(quickAccountInfoEnabled ? 0 : -1);
	}

	public static final Parcelable.Creator<MobileConfigQuickBalance> CREATOR =
		new MobileConfigQuickBalanceCreator();

	private boolean enabled;
	private int refreshTime;
	private int maxNumberOfAccounts;
	private MobileConfigQuickBalancePreferences preferences;
	private boolean quickAccountInfoEnabled;
}
