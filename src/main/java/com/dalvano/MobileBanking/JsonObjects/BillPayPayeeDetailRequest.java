/*
 * Payee ID plus a string flag for including inactive payees; BillPayRequest sends an array of
 * these.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayPayeeDetailRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String PayeeID;
    public String IncludeInactivePayees;
}
