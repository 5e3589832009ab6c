/*
 * Payment fields plus a phone and mailing address prefixed Expedited, all plain strings.
 * BillPayRequest carries these as an array, so one request can hold several.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayExpeditedPaymentRequest implements Serializable
{
	private static final long serialVersionUID = 1L;

    public String PayeeID;
    public String SentOn;
    public String Amount;
	public String Memo;
    public String ExpeditedPhone;
    public String ExpeditedAddress1;
    public String ExpeditedAddress2;
    public String ExpeditedCity;
    public String ExpeditedState;
    public String ExpeditedZip;
}
