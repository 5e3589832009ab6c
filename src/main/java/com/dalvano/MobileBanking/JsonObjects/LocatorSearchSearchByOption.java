/*
 * A single search-by choice as a value string and a description string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchSearchByOption implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Value;
	public String Description;
}
