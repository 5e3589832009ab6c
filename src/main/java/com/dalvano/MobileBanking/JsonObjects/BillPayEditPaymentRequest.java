/*
 * Holds payment and payee IDs with amount, sent-on and deliver-by dates, all strings;
 * BillPayRequest carries one instance.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayEditPaymentRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String PaymentID;
    public String PayeeID;
    public String Amount;
    public String SentOn;
    public String DeliverBy;
}
