/*
 * Fields read from a bill image: a result string, payee and payor addresses split into parts,
 * account number, due amounts and due date. Each value is a string, so amounts and dates need
 * parsing, and any field may be null.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class OCRBillPayImageReply implements Serializable {
	private static final long serialVersionUID = 1L;
	public String Result;
	public String CouponName;
	public String Payee;
	public String PayeeName;
	public String PayeeAddress1;
	public String PayeeAddress2;
	public String PayeeAptNumber;
	public String PayeeStreetNumber;
	public String PayeeStreetName;
	public String PayeeCity;
	public String PayeeState;
	public String PayeeZIP;
	public String PayeePOBox;
	public String PayeeRecipient;
	public String Payor;
	public String PayorName;
	public String PayorAddress1;
	public String PayorAddress2;
	public String PayorAptNumber;
	public String PayorStreetNumber;
	public String PayorStreetName;
	public String PayorCity;
	public String PayorState;
	public String PayorZIP;
	public String PayorPOBox;
	public String PayorRecipient;
	public String AccountNumber;
	public String AmountDue;
	public String MinimumDue;
	/**
	 * The three balance slots are separate fields, not an array, so readers must check each one.
	 */
	public String BalanceDue1;
	public String BalanceDue2;
	public String BalanceDue3;
	public String InvoiceNumber;
	public String DateDue;
}
