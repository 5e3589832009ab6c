package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for information related to the login page of the mobile application
 */
public class MobileConfigLogin implements Parcelable
{
	public MobileConfigLogin()
	{
	}

	/**
	 * Gets the url used by the security tips link
	 * @return url; null if not set
	 */
	public String getSecurityTipsLinkUrl()
	{
		return securityTipsLinkUrl;
	}

	/**
	 * Sets the url used by the security tips link
	 * @param url url to set
	 */
	public void setSecurityTipsLinkUrl(String url)
	{
		securityTipsLinkUrl = url;
	}

	/**
	 * Sets the flag used to indicate whether the security tips link should be shown on login
	 * @param shouldShowSecurityTipsLink the security tips link flag to set
	 */
	public void setShouldShowSecurityTipsLink(boolean shouldShowSecurityTipsLink)
	{
		this.shouldShowSecurityTipsLink = shouldShowSecurityTipsLink;
	}

	/**
	 * Checks if the security tips link should be shown on the login
	 * @return true if link should be shown; false otherwise
	 */
	public boolean shouldShowSecurityTipsLink()
	{
		return shouldShowSecurityTipsLink;
	}

	MobileConfigLogin(Parcel in)
	{
		// Reads in the same order writeToParcel writes: the flag, then the url.
		shouldShowSecurityTipsLink = (in.readInt() == 0);
		securityTipsLinkUrl = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// True is written as 0 and false as 1. A new instance has no link shown and a null url.
		dest.writeInt(shouldShowSecurityTipsLink ? 0 : 1);
		dest.writeString(securityTipsLinkUrl);
	}

	public static final Parcelable.Creator<MobileConfigLogin> CREATOR =
		new MobileConfigLoginCreator();

	private boolean shouldShowSecurityTipsLink;
	private String securityTipsLinkUrl;
}
