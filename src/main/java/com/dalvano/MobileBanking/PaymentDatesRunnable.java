package com.dalvano.MobileBanking;

import org.json.JSONArray;
import org.json.JSONObject;

class PaymentDatesRunnable implements Runnable {

    final PaymentDatesFragment.ValidDatesCallback callback;
    final JSONObject json;

    PaymentDatesRunnable(PaymentDatesFragment.ValidDatesCallback callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }
    @Override
    public void run() {
        // Missing JSON or a missing "paymentDates" key reports failure. If the key holds something
        // other than an array, optJSONArray passes null to parseValidDates.
        if ((json != null) && (json.has("paymentDates"))) {
            JSONArray dates = json.optJSONArray("paymentDates");
            callback.owner.parseValidDates(dates);
            callback.owner.onPaymentDatesLoaded();
        } else {
            callback.onFailure(null);
        }
    }
}
