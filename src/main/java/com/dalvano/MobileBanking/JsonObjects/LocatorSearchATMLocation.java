/*
 * Describes one ATM location; coordinates, distance and every other attribute are strings, so any
 * numeric use needs parsing by the caller.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class LocatorSearchATMLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	public String ImageUrl;
	public String ImageText;
	public String LocationName;
	public String Phone;
	public String Email;
	public String Fax;
	public String Mobile;
	public String Latitude;
	public String Longitude;
	public String LimitedHours;
	public String SurchargeFree;
	public String RestrictedAccess;
	/**
	 * Distance goes with DistanceUnit; the number alone does not say which unit applies.
	 */
	public String Distance;
	public String DistanceUnit;
	public String RetailOutlet;
	public String AcceptDeposit;
	public String AdditionalDetails1;
	public String AdditionalDetails2;
	public String MapUrl;
	public String MapIcon;
}
