/*
 * Postal address as five strings, used both in location results and in search requests.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchAddress implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Street;
	public String City;
	public String State;
	public String ZipCode;
	public String Country;
}
