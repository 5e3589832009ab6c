/*
 * Holds the payee ID that BillPayRequest sends in its deliver-by dates slot.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayDeliverByDatesRequest implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String PayeeID;
}
