/*
 * Describes one branch location with the same kinds of fields as the ATM record, plus an array of
 * opening-hours entries.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchBranchLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ImageUrl;
	public String ImageText;
	public String LocationName;
	public String Phone;
	public String Email;
	public String Mobile;
	public String Fax;
	public String Latitude;
	public String Longitude;
	/**
	 * One LocatorSearchBranchLocationHours per entry; the array stays null when none is assigned.
	 */
	public LocatorSearchBranchLocationHours[] LocatorSearchBranchLocationHours;
	public String Distance;
	public String DistanceUnit;
	public String RetailOutlet;
	public String AdditionalDetails1;
	public String AdditionalDetails2;
	public String MapUrl;
	public String MapIcon;
}
