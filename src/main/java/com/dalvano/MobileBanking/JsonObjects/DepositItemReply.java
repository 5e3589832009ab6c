/*
 * Result string, record ID and message returned for a deposited item.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class DepositItemReply implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Result;
    public String RecordID;
    public String Message;
}
