/*
 * One history record for a submitted item: amounts, account, status, SubmittedDate and
 * SubmittedDateUTC, and a review note, all as strings.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class CustomerHistoryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String AcceptedAmount;
    public String RecordID;
    public String Account;
    public String Amount;
    public String Status;
    public String SubmittedDate;
    public String SubmittedDateUTC;
    public String ReviewNote;
    public String FriendlyAccount;
}
