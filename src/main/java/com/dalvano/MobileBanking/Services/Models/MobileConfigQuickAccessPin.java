package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalvano.MobileBanking.Data.Types.QuickAccessPinType;

/**
 * Configuration carrier object for quick access PIN information.
 */
public class MobileConfigQuickAccessPin implements Parcelable
{
	public MobileConfigQuickAccessPin()
	{
	}

	/**
	 * Gets the length of the quick access PIN
	 * @return length of PIN; 0 if not available
	 */
	public int getLength()
	{
		// Returns 0 when no length was set.
		return length;
	}

	/**
	 * Gets the quick access PIN type
	 * @return pin type
	 */
	public QuickAccessPinType getType()
	{
		// The raw type string is converted on every call by QuickAccessPinType.getEnum.
		return QuickAccessPinType.getEnum(type);
	}

	/**
	 * Checks if quick access PIN is enabled
	 * @return true if quick access PIN is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets if quick access PIN is enabled.
	 * @param enabled argument to set
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Sets length of quick access PIN
	 * @param pinLength argument to set
	 */
	public void setLength(int pinLength)
	{
		length = pinLength;
	}

	/**
	 * Sets type of quick access pin
	 * @param pinType argument to set
	 */
	public void setType(String pinType)
	{
		type = pinType;
	}

	MobileConfigQuickAccessPin(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled, length, type.
		enabled = (in.readInt() == 0);
		length = in.readInt();
		type = in.readString();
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
		dest.writeInt(length);
		dest.writeString(type);
	}

	public static final Parcelable.Creator<MobileConfigQuickAccessPin> CREATOR =
			new MobileConfigQuickAccessPinCreator();

	private boolean enabled;
	private int length;
	private String type;
}
