/*
 * Bill-pay reply envelope with one array per reply type: image replies, payer users, payees,
 * payment details, deliver-by date replies and configuration. Any array field is null until
 * something sets it.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayReply implements Serializable
{
	private static final long serialVersionUID = 1L;

    public OCRBillPayImageReply[] OCRBillPayImageReply;
	public BillPayerUser[] BillPayerUser;
	public BillPayerPayee[] BillPayerPayee;
	public BillPayerPaymentDetails[] BillPayerPaymentDetails;
    public BillPayDeliverByDatesReply[] GetPayeeDeliverByDatesReply;
    public BillPayConfiguration[] BillPayConfiguration;
}
