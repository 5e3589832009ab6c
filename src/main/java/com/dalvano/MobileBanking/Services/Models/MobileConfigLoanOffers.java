package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for loan offers in the mobile application
 */
public class MobileConfigLoanOffers implements Parcelable
{
	/**
	 * Construct MobileConfigLoanOffers
	 */
	MobileConfigLoanOffers()
	{
	}

	/**
	 * Gets authentication information
	 * @return loan offers authentication; default to new MobileConfigAuthentication object if null
	 */
	public MobileConfigAuthentication getAuthentication()
	{
		// Returns a new default when none is set. It is not stored, so changes made to it do not
		// stick.
		return authentication != null ? authentication : new MobileConfigAuthentication();
	}

	/**
	 * Checks if loan offers is enabled
	 * @return true if loan offers is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets authentication information
	 * @param authentication object to set
	 */
	public void setAuthentication(MobileConfigAuthentication authentication)
	{
		this.authentication = authentication;
	}

	/**
	 * Sets flag to indicate if loan offers is enabled
	 * @param enabled argument to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Construct MobileConfigLoanOffers from parcel
	 * @param in parcel representation of loan offers
	 */
	MobileConfigLoanOffers(Parcel in)
	{
		// Only 0 reads back as true; any other int reads back as disabled.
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
		// Must stay in the same order as the parcel constructor: flag, then authentication. A null
		// authentication reads back as null, and getAuthentication then supplies a default.
		dest.writeInt(enabled ? 0 : 1);
		dest.writeParcelable(authentication, flags);
	}

	public static final Parcelable.Creator<MobileConfigLoanOffers> CREATOR =
		new MobileConfigLoanOffersCreator();

	private static final String LOG_TAG = "MobileConfigLoanOffers";

	private boolean enabled;
	private MobileConfigAuthentication authentication;
}
