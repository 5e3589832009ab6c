/*
 * Result of a location search: the starting coordinates as strings and the array of matching
 * locations.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchFindLocationsReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String StartLatitude;
	public String StartLongitude;
	public LocatorSearchLocation[] LocatorSearchLocation;
}
