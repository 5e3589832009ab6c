/*
 * Delivers an account history response as a Runnable: non-null JSON goes to the fragment's
 * handleHistoryResponse, and null is reported through the callback's onFailure with no message.
 */
package com.dalvano.MobileBanking;

import org.json.JSONObject;

class JsonResultRunnable implements Runnable {
    final AccountHistoryFragment.HistoryCallback callback;
    final JSONObject json;

    JsonResultRunnable(AccountHistoryFragment.HistoryCallback callback2, JSONObject json2) {
        this.callback = callback2;
        this.json = json2;
    }

    @Override
    public void run() {
        if (this.json != null) {
            this.callback.fragment.handleHistoryResponse(this.json);
        } else {
            this.callback.onFailure((String) null);
        }
    }
}
