package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for targeted marketing displayed by the mobile application
 */
public class MobileConfigMarketing implements Parcelable
{
	public MobileConfigMarketing()
	{
	}

	/**
	 * Gets the rotation interval to load each ad
	 * @return ad rotation interval; 0 if no interval specified
	 */
	public int getRotationInterval()
	{
		// Returns 0 when the interval was never set.
		return rotationInterval;
	}

	/**
	 * Gets the url for targeted marketing
	 * @return the targeted marketing url
	 */
	public String getTargetedMarketingUrl()
	{
		return targetedMarketingUrl;
	}

	/**
	 * Checks if targeted marketing is enabled
	 * @return true if targeted marketing is enabled; false otherwise
	 */
	public boolean isTargetedMarketingEnabled()
	{
		return targetedMarketingEnabled;
	}

	/**
	 * Sets the rotation interval for targeted marketing
	 * @param interval rotation interval to set
	 */
	public void setRotationInterval(int interval)
	{
		rotationInterval = interval;
	}

	/**
	 * Sets if targeted marketing is enabled
	 * @param enabled flag for targeted marketing
	 */
	public void setTargetedMarketingEnabled(boolean enabled)
	{
		targetedMarketingEnabled = enabled;
	}

	/**
	 * Sets the url for targeted marketing
	 * @param url the url to set
	 */
	public void setTargetedMarketingUrl(String url)
	{
		targetedMarketingUrl = url;
	}

	MobileConfigMarketing(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled flag, url, then the interval as a
		// plain int.
		targetedMarketingEnabled = (in.readInt() == 0);
		targetedMarketingUrl = in.readString();
		rotationInterval = in.readInt();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// False is written as -1. It reads back as false, because only 0 decodes as true.
		dest.writeInt(targetedMarketingEnabled ? 0 : -1);
		dest.writeString(targetedMarketingUrl);
		dest.writeInt(rotationInterval);
	}

	public static final Parcelable.Creator<MobileConfigMarketing> CREATOR =
		new MobileConfigMarketingCreator();

	private boolean targetedMarketingEnabled;
	private String targetedMarketingUrl;
	private int rotationInterval;
}
