/*
 * One search result: an ID, an int type code, an address, and branch and ATM detail objects, any
 * of which may be left null.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	public String LocationId;
	public int LocationType;
	public LocatorSearchAddress LocatorSearchAddress;
	public LocatorSearchBranchLocation LocatorSearchBranchLocation;
	public LocatorSearchATMLocation LocatorSearchATMLocation;
}
