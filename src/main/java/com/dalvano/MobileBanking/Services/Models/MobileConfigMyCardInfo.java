package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.CardInfoProvider;

/**
 * Configuration carrier object to access information on the member's card
 */
public class MobileConfigMyCardInfo implements Parcelable
{
	public MobileConfigMyCardInfo()
	{
	}

	/**
	 * Gets the authentication information
	 * @return my card info additional authentication
	 */
	public MobileConfigAuthentication getAuthentication()
	{
		return authentication != null ? authentication : new MobileConfigAuthentication();
	}

	/**
	 * Gets the card info provider.
	 * @return the card info provider
	 */
	public CardInfoProvider getCardInfoProvider()
	{
		// The raw string is converted on every call. How unknown or null strings map is decided by
		// CardInfoProvider.getEnum.
		return CardInfoProvider.getEnum(cardInfoProvider);
	}

	/**
	 * Checks if my card info is enabled
	 * @return true if my card info is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets the authentication information
	 * @param authentication for my card info
	 */
	public void setAuthentication(MobileConfigAuthentication authentication)
	{
		this.authentication = authentication;
	}

	/**
	 * Set the card info provider.
	 * @param cardInfoProvider to use
	 */
	public void setCardInfoProvider(String cardInfoProvider)
	{
		this.cardInfoProvider = cardInfoProvider;
	}

	/**
	 * Sets if my card info is enabled
	 * @param enabled argument to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	MobileConfigMyCardInfo(Parcel in)
	{
		// Unlike the sibling classes, authentication comes first here. This order must mirror
		// writeToParcel: authentication, enabled, provider.
		authentication = in.readParcelable(MobileConfigAuthentication.class.getClassLoader());
		enabled = (in.readInt() == 0);
		cardInfoProvider = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(authentication, flags);
		// False is written as -1. It reads back as false, because only 0 decodes as true.
		dest.writeInt(enabled ? 0 : -1);
		dest.writeString(cardInfoProvider);
	}

	public static final Parcelable.Creator<MobileConfigMyCardInfo> CREATOR =
		new MobileConfigMyCardInfoCreator();

	private MobileConfigAuthentication authentication;
	private boolean enabled;
	private String cardInfoProvider;
}
