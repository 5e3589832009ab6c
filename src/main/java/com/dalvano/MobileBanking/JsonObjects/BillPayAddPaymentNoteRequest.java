/*
 * Pairs a payment ID with note text; BillPayRequest carries an array of these.
 */
package com.dalvano.MobileBanking.JsonObjects;

import java.io.Serializable;

public class BillPayAddPaymentNoteRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public String PaymentID;
    public String Note;
}
