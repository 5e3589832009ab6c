/*
 * Holds one payment ID, nested in BillPayRequest's cancel-payment slot.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayCancelPaymentRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String PaymentID;
}
