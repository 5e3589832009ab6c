/*
 * Payee ID, amount, sent-on and deliver-by dates for one payment, all kept as unparsed strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayPaymentRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String PayeeID;
	public String Amount;
	public String SentOn;
	public String DeliverBy;
}
