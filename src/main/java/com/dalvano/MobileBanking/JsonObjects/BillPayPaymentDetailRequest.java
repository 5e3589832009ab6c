/*
 * Holds one payment ID; BillPayRequest sends an array of these for detail lookups.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayPaymentDetailRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String PaymentID;
}
