/*
 * A payee record held as strings, with helpers that read its recurring flag and build a display
 * address. getRecurringStatus builds on isRecurringPayment, which accepts only the exact string
 * "T". getFormattedAddress joins the address fields into separate lines.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayerPayee implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String PayeeID;
    public String PayeeText;
    public String NameOfPayee;
	public String Nickname;
	public String AccountNumber;
	public String Phone1;
	public String Address1;
	public String Address2;
	public String City;
	public String State;
	public String Zip;
	public String Category;
	public String PaymentAmount;
	public String PaymentFrequency;
    public String PaymentFrequencyText;
	public String PaymentStartDate;
    public String PaymentStartDateText;
	public String PaymentEndDate;
	public String Memo;
	public String Status;
    public String StatusText;
	public String FundingIDNickname;
    public String CanMakeRegularPayment;
    public String CanMakeExpeditedPayment;
	public String IsRecurringPayment;
    public String PaymentOptionText;
    public String PaymentEndDateText;

    /**
     * Returns "Recurring" when isRecurringPayment holds; null, "F" and lowercase "t" all give
     * "Manually".
     */
    public String getRecurringStatus()
    {
        if( isRecurringPayment() )
            return "Recurring";
        else
            return "Manually";
    }
	
	/**
	 * This check is case-sensitive, unlike the equalsIgnoreCase checks in BillPayerPaymentDetails.
	 */
	public boolean isRecurringPayment()
	{
		return ((IsRecurringPayment != null) && IsRecurringPayment.equals("T"));
	}
	
	// only a complete address (street, city, state and zip) is returned, otherwise null
	public String getFormattedAddress()
	{
		// Address2 is optional, but a missing Address1, City, State or Zip leaves this null.
		// Example: "1 A St", empty Address2, "B City", "CC" and "00000" give "1 A St\nB City, CC
		// 00000".
		String address = null;
		
		if ((Address1 != null) && !Address1.isEmpty())
		{
			String lines = Address1 + "\n";
			
			if ((Address2 != null) && !Address2.isEmpty())
				lines += Address2 + "\n";
			
			if ((City != null) && !City.isEmpty())
			{
				lines += City + ", ";
				
				if ((State != null) && !State.isEmpty())
				{
					lines += State + " ";
					
					if ((Zip != null) && !Zip.isEmpty())
					{
						// Only this innermost branch assigns address, so the partial lines built
						// above are dropped in every other case.
						address = lines + Zip;
					}
				}
			}
		}
		
		return address;
	}
}
