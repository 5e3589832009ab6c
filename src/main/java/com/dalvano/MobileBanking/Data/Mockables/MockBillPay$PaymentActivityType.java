/*
 * Distinguishes two bill-pay activity lists: pending payments and payment history.
 */
package com.dalvano.MobileBanking.Data.Mockables;

public enum MockBillPay$PaymentActivityType {
    PendingPayments,
    PaymentHistory
}
