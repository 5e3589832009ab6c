/*
 * Sends the bill image as a string along with an amount, a recipient and a quality flag string.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class OCRBillPayImageRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	public String AmountDue;
	public String PayorRecipient;
	public String IsGoodQuality;
	public String OCRBillPayImage;
}
