/*
 * Runnable that, when the JSON has a "paymentDates" key, passes that array to the transfer
 * fragment for parsing and then calls its applyBackground. Null JSON or a missing key reports
 * failure with a null message.
 */
package com.dalvano.MobileBanking;

import org.json.JSONArray;
import org.json.JSONObject;

class PaymentDatesRunnable implements Runnable {

    final ScheduleTransferFragment.ValidDatesCallback callback;
    final JSONObject json;

    PaymentDatesRunnable(ScheduleTransferFragment.ValidDatesCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        if ((json != null) && (json.has("paymentDates"))) {
            // If the key holds something other than an array, optJSONArray returns null, and that
            // null is passed to parseValidDates.
            JSONArray dates = json.optJSONArray("paymentDates");
            callback.owner.parseValidDates(dates);
            callback.owner.applyBackground();
        } else {
            callback.onFailure(null);
        }
    }
}
