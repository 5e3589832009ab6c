package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for loan payments in the mobile application
 */
public class MobileConfigLoanPayment implements Parcelable
{
	public MobileConfigLoanPayment()
	{
	}

	/**
	 * Gets authentication information
	 * @return loan payment authentication
	 */
	public MobileConfigAuthentication getAuthentication()
	{
		// Returns a new default when none is set. It is not stored, so call setAuthentication to
		// keep changes.
		return authentication != null ? authentication : new MobileConfigAuthentication();
	}

	/**
	 * Gets url
	 * @return url for loan payment
	 */
	public String getUrl()
	{
		return url;
	}

	/**
	 * Checks if loan payment is enabled
	 * @return true if loan payment is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets authentication information for loan payment
	 * @param authentication information to set
	 */
	public void setAuthentication(MobileConfigAuthentication authentication)
	{
		this.authentication = authentication;
	}

	/**
	 * Sets enabled flag for loan payments
	 * @param enabled flag to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Sets url used by loan payment
	 * @param url to set
	 */
	public void setUrl(String url)
	{
		this.url = url;
	}

	MobileConfigLoanPayment(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled, url, authentication.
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
		// True is written as 0 and false as 1. The reader treats only 0 as true.
		dest.writeInt(enabled ? 0 : 1);
		dest.writeString(url);
		dest.writeParcelable(authentication, flags);
	}

	public static final Parcelable.Creator<MobileConfigLoanPayment> CREATOR =
		new MobileConfigLoanPaymentCreator();

	private boolean enabled;
	private String url;
	private MobileConfigAuthentication authentication;
}
