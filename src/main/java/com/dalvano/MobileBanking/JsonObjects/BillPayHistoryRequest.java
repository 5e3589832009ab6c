/*
 * Filter fields for a bill-pay history query: payee ID, begin and end dates, and a history period
 * string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayHistoryRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String PayeeID;
    public String BeginDate;
    public String EndDate;
    public String HistoryPeriod;
}
