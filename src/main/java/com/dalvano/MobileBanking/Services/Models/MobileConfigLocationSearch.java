package com.dalvano.MobileBanking.Services.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Configuration carrier object for location searches used by the mobile application
 */
public class MobileConfigLocationSearch implements Parcelable
{
	public MobileConfigLocationSearch()
	{
	}

	/**
	 * Gets the provider used for searches
	 * @return provider type; LocatorSearch if not set
	 */
	public ProviderType getProvider()
	{
		// A null or empty provider falls back to LocatorSearch.
		if(provider == null || provider.isEmpty())
		{
			return ProviderType.LocatorSearch;
		}

		// valueOf matches the constant name exactly and throws IllegalArgumentException for any
		// other text. For example, "locatorsearch" fails because of its case.
		return ProviderType.valueOf(provider);
	}

	/**
	 * Gets the search key used by the provider
	 * @return the search key
	 */
	public String getSearchKey()
	{
		return searchKey;
	}

	/**
	 * Checks if location search is enabled
	 * @return true if search is enabled; false otherwise
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets if location searches are enabled
	 * @param search flag to set
	 */
	public void setEnabled(boolean search)
	{
		enabled = search;
	}

	/**
	 * Sets the provider
	 * @param provider type to set
	 */
	public void setProvider(String provider)
	{
		this.provider = provider;
	}

	/**
	 * Sets the search key used by the provider
	 * @param searchKey key to set
	 */
	public void setSearchKey(String searchKey)
	{
		this.searchKey = searchKey;
	}

	/**
	 * Sets if custom search keys are supported
	 * @param supported flag to set
	 */
	public void setSupportsCustomSearchKeys(boolean supported)
	{
		supportsCustomSearchKeys = supported;
	}

	/**
	 * Sets if searches using street locations are supported
	 * @param supported flag to set
	 */
	public void setSupportsStreetLocations(boolean supported)
	{
		supportsStreetLocations = supported;
	}

	/**
	 * Checks if custom search keys are supported
	 * @return true if custom search keys are supported; false otherwise
	 */
	public boolean supportsCustomSearchKeys()
	{
		return supportsCustomSearchKeys;
	}

	/**
	 * Checks if street locations are supported
	 * @return true if street locations are supported; false otherwise
	 */
	public boolean supportsStreetLocations()
	{
		return supportsStreetLocations;
	}

	MobileConfigLocationSearch(Parcel in)
	{
		// Reads in the same order writeToParcel writes: enabled, provider, street locations,
		// custom search keys, search key.
		enabled = (in.readInt() == 0);
		provider = in.readString();
		supportsStreetLocations = (in.readInt() == 0);
		supportsCustomSearchKeys = (in.readInt() == 0);
		searchKey = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// False is written as -1 here. It still reads back as false, because the reader only
		// treats 0 as true.
		dest.writeInt(enabled ? 0 : -1);
		dest.writeString(provider);
		dest.writeInt(supportsStreetLocations ? 0 : -1);
		dest.writeInt(supportsCustomSearchKeys ? 0 : -1);
		dest.writeString(searchKey);
	}

	public static final Parcelable.Creator<MobileConfigLocationSearch> CREATOR =
		new MobileConfigLocationSearchCreator();

	private boolean enabled;
	private String provider;
	private boolean supportsStreetLocations;
	private boolean supportsCustomSearchKeys;
	private String searchKey;

	/**
	 * The provider type used by location searches
	 */
	public enum ProviderType
	{
		/**
		 * getProvider resolves constants by name, not by this string. Keep the two equal so
		 * toString output can be parsed back.
		 */
		LocatorSearch("LocatorSearch");

		/**
		 * Construct ProviderType with string representation
		 * @param prov provider for enumeration value
		 */
		ProviderType(String prov)
		{
			mProvider = prov;
		}

		/**
		 * Gets string value of ProviderType
		 * @return string representation of provider
		 */
		@Override
		public String toString()
		{
			return mProvider;
		}

		private String mProvider;
	}
}
