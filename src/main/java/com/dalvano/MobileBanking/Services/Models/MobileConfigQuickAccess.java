package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for quick access related information
 */
public class MobileConfigQuickAccess implements Parcelable
{
	public MobileConfigQuickAccess()
	{
	}

	/**
	 * Checks if a member can skip past the fallback method when registering for quick access
	 * @return true if member can skip fallback; false otherwise
	 */
	public boolean canMemberSkipFallbackMethod()
	{
		return memberCanSkipToFallbackMethod;
	}

	/**
	 * Gets the enabled field name for the quick access redirection site
	 * @return name of key to set
	 */
	public String getEnabledKey()
	{
		return enabledKey;
	}

	/**
	 * Gets the quick access PIN configuration
	 * @return pin configuration
	 */
	public MobileConfigQuickAccessPin getPINConfig()
	{
		// Returns a new default PIN configuration when none is set. It is not stored, so changes
		// must go through setPinConfig.
		return pin != null ? pin : new MobileConfigQuickAccessPin();
	}

	/**
	 * Gets the return page field name for the quick access redirection site
	 * @return name of key to set; null if not available
	 */
	public String getReturnPage()
	{
		return returnPage;
	}

	/**
	 * Checks if quick access is enabled
	 * @return true if quick access is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets flag for if member can skip to quick access fallback method
	 * @param canSkipFallbackMethod flag to set
	 */
	public void setCanMemberSkipFallbackMethod(boolean canSkipFallbackMethod)
	{
		memberCanSkipToFallbackMethod = canSkipFallbackMethod;
	}

	/**
	 * Sets if only invalid tokens should be deleted
	 * @param deleteOnlyInvalidTokens flag to set
	 */
	public void setDeleteOnlyInvalidTokens(boolean deleteOnlyInvalidTokens)
	{
		this.deleteOnlyInvalidTokens = deleteOnlyInvalidTokens;
	}

	/**
	 * Sets if quick access is enabled
	 * @param enabled flag for quick access
	 */
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Sets the enabled field name for the quick access redirection site
	 * @param key name of field
	 */
	public void setEnabledKey(String key)
	{
		enabledKey = key;
	}

	/**
	 * Sets quick access PIN configuration
	 * @param pinConfig configuration to set
	 */
	public void setPinConfig(MobileConfigQuickAccessPin pinConfig)
	{
		pin = pinConfig;
	}

	/**
	 * Sets the quick access return page field name
	 * @param value to set
	 */
	public void setReturnPage(String value)
	{
		returnPage = value;
	}

	/**
	 * Checks if only invalid tokens should be deleted
	 * @return true if only invalid tokens should be deleted; false otherwise
	 */
	public boolean shouldDeleteOnlyInvalidTokens()
	{
		return deleteOnlyInvalidTokens;
	}

	MobileConfigQuickAccess(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled, enabledKey,
		// deleteOnlyInvalidTokens, memberCanSkipToFallbackMethod, returnPage, pin. This differs
		// from the field declaration order.
		enabled = (in.readInt() == 0);
		// Replaces the default field name with the value that was written. A key set to null
		// therefore reads back as null.
		enabledKey = in.readString();
		deleteOnlyInvalidTokens = (in.readInt() == 0);
		memberCanSkipToFallbackMethod = (in.readInt() == 0);
		returnPage = in.readString();
		pin = in.readParcelable(MobileConfigQuickAccessPin.class.getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// enabled writes -1 for false, while the next two flags write 1. Both read back as false,
		// because only 0 decodes as true.
		dest.writeInt(enabled ? 0 : -1);
		dest.writeString(enabledKey);
		dest.writeInt(deleteOnlyInvalidTokens ? 0 : 1);
		dest.writeInt(memberCanSkipToFallbackMethod ? 0 : 1);
		dest.writeString(returnPage);
		dest.writeParcelable(pin, flags);
	}

	public static final Parcelable.Creator<MobileConfigQuickAccess> CREATOR =
		new MobileConfigQuickAccessCreator();

	private boolean enabled;
	/**
	 * Used until setEnabledKey or parcel reading replaces it.
	 */
	private String enabledKey = "IsQuickAccessEnabledByUser"; // Default field name
	private boolean deleteOnlyInvalidTokens;
	private String returnPage;
	private MobileConfigQuickAccessPin pin;
	private boolean memberCanSkipToFallbackMethod;
}
