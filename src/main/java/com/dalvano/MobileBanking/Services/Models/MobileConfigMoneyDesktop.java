package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for Money Desktop setting in the mobile application
 */
public class MobileConfigMoneyDesktop implements Parcelable
{
	/**
	 * Construct MobileConfigMoneyDesktop
	 */
	public MobileConfigMoneyDesktop()
	{
	}

	/**
	 * Gets authentication information
	 * @return money desktop authentication
	 */
	public MobileConfigAuthentication getAuthentication()
	{
		// Returns a new default when none is set. It is not stored, so changes made to it are
		// lost.
		return authentication != null ? authentication : new MobileConfigAuthentication();
	}

	/**
	 * Checks if money desktop is enabled
	 * @return true if money desktop is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets authentication information
	 * @param authentication to set
	 */
	public void setAuthentication(MobileConfigAuthentication authentication)
	{
		this.authentication = authentication;
	}

	/**
	 * Sets if money desktop is enabled
	 * @param enabled argument to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	MobileConfigMoneyDesktop(Parcel in)
	{
		// Reads in the same order writeToParcel writes: flag, then authentication.
		enabled = (in.readInt() == 0);
		authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// True is written as 0 and false as 1.
		dest.writeInt(enabled ? 0 : 1);
		dest.writeParcelable(authentication, flags);
	}

	public static final Parcelable.Creator<MobileConfigMoneyDesktop> CREATOR =
		new MobileConfigMoneyDesktopCreator();

	private boolean enabled;
	private MobileConfigAuthentication authentication;
}
