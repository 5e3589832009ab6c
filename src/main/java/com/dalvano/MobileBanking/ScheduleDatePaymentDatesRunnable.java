/*
 * Runnable that hands a payment dates response to the callback's owner fragment. A response with a
 * paymentDates key is parsed and then applyBackground runs; anything else, including null, goes to
 * the callback's onFailure with no message.
 */
package com.dalvano.MobileBanking;

import org.json.JSONArray;
import org.json.JSONObject;

class ScheduleDatePaymentDatesRunnable implements Runnable {

    // . Fields
    final ScheduleTransferDateFragment.PaymentDatesCallback callback;
    final JSONObject response;

    // ● Construction

    ScheduleDatePaymentDatesRunnable(ScheduleTransferDateFragment.PaymentDatesCallback paymentDatesCallback, JSONObject jsonObject) {

        callback = paymentDatesCallback;
        response = jsonObject;

    }

    // ● Runnable Overrides

    @Override
    public void run() {

        // . Ensure the response contains a list of payment dates before processing it.
        if (response != null && response.has("paymentDates")) {
            // optJSONArray yields null when the key holds a non-array value, and that null is
            // passed on to parseValidDates.
            JSONArray paymentDates = response.optJSONArray("paymentDates");

            callback.owner.parseValidDates(paymentDates);
            callback.owner.applyBackground();
        } else {
            callback.onFailure(null);
        }

    }

}
