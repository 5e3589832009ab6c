/*
 * A payment record held as strings, with boolean readers for its flags, a check on Status codes
 * and a comparator for sorting. The CanEdit, CanCancel and IsPending readers match "T" ignoring
 * case and treat null as false. setIsPending writes "T" or "F" back, so isPending returns the
 * value that was set.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;
import java.util.Comparator;

public class BillPayerPaymentDetails implements Serializable
{
	private static final long serialVersionUID = 1L;

    // used for sorting
    public static final Comparator<BillPayerPaymentDetails> PaymentDetailsComparator = new BillPayerDateComparator();

	/**
	 * Status codes kept as strings and compared against Status by exact match; isCanceled tests
	 * the same six values as literals.
	 */
	public static final String PAYMENT_STATUS_INSUFFICIENT_FUNDS = "2";
    public static final String PAYMENT_STATUS_DECLINED = "8";
    public static final String PAYMENT_STATUS_STOPPED = "14";
    public static final String PAYMENT_STATUS_CANCELED = "3";
    public static final String PAYMENT_STATUS_SUSPENDED = "15";
    public static final String PAYMENT_STATUS_RETURNED = "9";

	public String PaymentID;
	public String PayeeID;
	public String SentOn;
	public String DeliverBy;
	public String Amount;
	public String Status;
	public String PayeePhone;
	public String SentTo;
	public String PaidToName;
    public String PaidToNameText;
	public String PaidFrom;
	public String Note;
	public String Memo;
	public String TrackingNumber;
	public String ConfirmationNumber;
	public String IsInProcess;
	public String IsPending;
	public String Expedited;
	public String Category;
	public String SearchDateFrom;
	public String SearchDateTo;
	public String ConvenienceFee;
	public String ConvenienceFeeCategory;
	public String ConvenienceFeePaidFrom;
	public String ConvenienceFeePaymentDate;
	public String ConvenienceFeeConfirmationNumber;
	public String PaymentAccountNumber;
	public String DeliveryMethod;
	public String FundingID;
	public String FundingMethod;
	public String PaymentType;
    public String PaymentTypeText;
	public String ExpeditedMemo;
	public String ExpeditedAddress1;
	public String ExpeditedAddress2;
	public String ExpeditedCity;
	public String ExpeditedState;
	public String ExpeditedZip;
	public String ExpeditedPhone;
    public String PaymentOption;
    public String PaymentOptionText;
    public String PaymentStatusText;
    public String CanEdit;
    public String CanCancel;

    public final boolean canCancelPayment()
    {
        return ((CanCancel != null) && CanCancel.equalsIgnoreCase("T"));
    }

    public final boolean canEditPayment()
    {
        return ((CanEdit != null) && CanEdit.equalsIgnoreCase("T"));
    }

	public boolean isCanceled()
	{
		// True only when Status is "2", "3", "8", "9", "14" or "15", the six PAYMENT_STATUS codes
		// above. Insufficient funds, declined, stopped, suspended and returned therefore count as
		// canceled too. For example, "14" gives true, while "1" or " 3" gives false.
		return ((Status!=null) && !Status.isEmpty() && (Status.equals("2") || Status.equals("3") || 
				 Status.equals("8") || Status.equals("9") || Status.equals("14") || Status.equals("15")));
	}

    public final boolean isPending()
    {
        return ((IsPending != null) && IsPending.equalsIgnoreCase("T"));
    }

    public final void setIsPending( boolean pending )
    {
        if( pending )
            IsPending="T";
        else
            IsPending="F";
    }
}
