/*
 * Bill-pay request envelope: ActionToTake is a string, and each payload type has its own slot,
 * some holding a single object and some an array. BillPayAccountIdentifier is sent beside them as
 * a plain string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String ActionToTake;
	public BillPayAddPayeeRequest BillPayAddPayeeRequest;
	/**
	 * Because this slot is an array, one request can carry several expedited payments. The note,
	 * payee-detail and payment-detail slots below are arrays in the same way.
	 */
	public BillPayExpeditedPaymentRequest[] BillPayExpeditedPaymentRequest;
	public BillPayPayeePendingRequest BillPayPayeePendingRequest;
	public BillPayPaymentRequest BillPayPaymentRequest;
	public BillPayHistoryRequest BillPayHistoryRequest;
	public BillPayCancelPaymentRequest BillPayCancelPaymentRequest;
    public BillPayEditPaymentRequest BillPayEditPaymentRequest;
	public BillPayAddPaymentNoteRequest[] BillPayAddPaymentNoteRequest;
	public BillPayPayeeDetailRequest[] BillPayPayeeDetailRequest;
	public BillPayPaymentDetailRequest[] BillPayPaymentDetailRequest;
    public BillPayDeliverByDatesRequest GetPayeeDeliverByDatesRequest;
    public OCRBillPayImageRequest OCRBillPayImageRequest;
    public String BillPayAccountIdentifier;
}
