/*
 * Wraps the array of process and deliver-by date pairs; BillPayReply holds an array of these
 * wrappers.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayDeliverByDatesReply implements Serializable
{
    private static final long serialVersionUID = 1L;

    public BillPayDeliverByDatesResult[] DeliverByDatesResult;
}
