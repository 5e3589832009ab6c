package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for the auto loan calculator used in the mobile application
 */
public class MobileConfigLoanCalculatorAutoLoan implements Parcelable
{
	public MobileConfigLoanCalculatorAutoLoan()
	{
	}

	/**
	 * Gets authentication information
	 * @return loan calculator auto loan authentication
	 */
	public MobileConfigAuthentication getAuthentication()
	{
		// Returns a new default when none is set. That instance is not stored, so changes made to
		// it are lost; use setAuthentication to keep one.
		return authentication != null ? authentication : new MobileConfigAuthentication();
	}

	/**
	 * Gets url
	 * @return loan calculator auto loan url
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Checks if auto loan is enabled
	 * @return true if auto loan is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets authentication information
	 * @param authentication loan calculator auto loan authentication to set
	 */
	public void setAuthentication(MobileConfigAuthentication authentication)
	{
		this.authentication = authentication;
	}

	/**
	 * Sets if auto loan is enabled
	 * @param enabled flag to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Sets url for auto loan calculator
	 * @param url of auto loan calculator to set
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}

	MobileConfigLoanCalculatorAutoLoan(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled, url, authentication. Changing one
		// side alone shifts every later value.
		enabled = (in.readInt() == 0);
		url = in.readString();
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
		// Booleans are written as 0 for true and nonzero for false, to match the == 0 test on
		// read.
		dest.writeInt(enabled ? 0 : 1);
		dest.writeString(url);
		dest.writeParcelable(authentication, flags);
	}

	public static final Parcelable.Creator<MobileConfigLoanCalculatorAutoLoan> CREATOR =
		new MobileConfigLoanCalculatorAutoLoanCreator();

	private boolean enabled;
	private String url;
	private MobileConfigAuthentication authentication;
}
