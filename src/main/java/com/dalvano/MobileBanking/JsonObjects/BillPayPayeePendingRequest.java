/*
 * Holds one payee ID for the pending-payee slot nested in BillPayRequest.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayPayeePendingRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String PayeeID;
}
