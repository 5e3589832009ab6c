/*
 * Pairs a find-locations request with an int RequestType, which is 0 when unset.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public LocatorSearchFindLocationsRequest LocatorSearchFindLocationsRequest;
	public int RequestType;
}
