package com.dalvano.MobileBanking.Adapters.Models;

import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;

/**
 * Object to store ListView row data in.
 */
public class BillPayRow {
    /**
     * BillPayPaymentAdapter shows a header when headerText is set. Otherwise it shows a payment
     * when paymentDetails is set.
     */
    public String headerText;
    public BillPayerPaymentDetails paymentDetails;
}
