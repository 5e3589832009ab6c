package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object containing information related to the menu appearing on a mobile device
 */
public class MobileConfigMenu implements Parcelable
{
	/**
	 * Construct MobileConfigMenu
	 */
	public MobileConfigMenu()
	{
	}

	/**
	 * Gets the layout to use for the menu.
	 * @return layout for menu.
	 */
	public String getLayout()
	{
		return layout;
	}

	/**
	 * Sets the layout for the menu.
	 * @param value layout to use
	 */
	public void setLayout(String value)
	{
		layout = value;
	}

	MobileConfigMenu(Parcel in)
	{
		// Holds only the layout string. A null layout reads back as null.
		layout = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Must match the parcel constructor, which reads exactly one string.
		dest.writeString(layout);
	}

	public static final Parcelable.Creator<MobileConfigMenu> CREATOR = new MobileConfigMenuCreator();

	private String layout;
}
