/*
 * Wraps an array of search-by options, each a value and description pair.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchGetSearchByOptionsReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public LocatorSearchSearchByOption[] LocatorSearchSearchByOption;
}
