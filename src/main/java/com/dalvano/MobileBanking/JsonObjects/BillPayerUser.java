/*
 * A bill payer user: ID, status, action, MICR number and an array of BillPayerDetail records;
 * BillPayReply holds an array of these.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayerUser implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String ID;
	public String Status;
	public String ActionToTake;
	public String MICRNumber;
	public BillPayerDetail[] BillPayerDetail;
}
