/*
 * A bill payer's enrollment details, all as strings: name, phone numbers with their country
 * fields, email, address and personal fields for the primary applicant and a co-applicant. Dates
 * stay unparsed. An array of BillPayItems is nested here, and BillPayerUser holds an array of
 * these records.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayerDetail implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String FirstName;
	public String MI;
	public String LastName;
	public String SSN;
	public String DayPhone;
    public String DayPhoneCountry;
	public String EveningPhone;
    public String EveningPhoneCountry;
	public String Email;
	/**
	 * CoApplicant is a plain string; the CoApp fields that follow describe the second applicant.
	 */
	public String CoApplicant;
	public String CoAppFirstName;
	public String CoAppMI;
	public String CoAppLastName;
	public String CoAppSSN;
	public String CoAppDayPhone;
    public String CoAppDayPhoneCountry;
	public String CoAppEveningPhone;
    public String CoAppEveningPhoneCountry;
	public String Address1;
	public String Address2;
	public String City;
	public String State;
	public String Zip;
	public String MothersMaidenName;
	public String Comments;
	public String BillPlan;
	public String MICRNumber;
	public BillPayItems[] BillPayItems;
	public String LastModifiedDate;
	public String ApplicationDate;
}
