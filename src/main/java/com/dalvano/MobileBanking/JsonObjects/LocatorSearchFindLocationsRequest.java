/*
 * Search input: chosen search-by options plus coordinate strings and an address; nothing here
 * checks which of them are filled.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchFindLocationsRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public LocatorSearchSearchByOption[] LocatorSearchSearchByOption;
	public String Latitude;
	public String Longitude;
	public LocatorSearchAddress LocatorSearchAddress;
}
