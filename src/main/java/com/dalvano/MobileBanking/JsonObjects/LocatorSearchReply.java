/*
 * Holds the two kinds of locator result, the search-by options and the found locations, each null
 * if unset.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public LocatorSearchGetSearchByOptionsReply LocatorSearchGetSearchByOptionsReply;
	public LocatorSearchFindLocationsReply LocatorSearchFindLocationsReply;
}
