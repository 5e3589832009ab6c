/*
 * One entry that pairs a process date with its deliver-by date, both kept as unparsed strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayDeliverByDatesResult implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String ProcessDate;
    public String DeliverByDate;
}
