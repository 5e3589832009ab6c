/*
 * Applies an accounts reply to the scheduled transfer account selection form, then posts a layout
 * transition task 200 ms later. A null reply goes to the callback's failure path instead.
 */
package com.dalvano.MobileBanking;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountsResponseTaskAlt implements Runnable {

    final ScheduledTransferAccountSelectionFragment.AccountsRequestCallback callback;

    final JSONObject response;

    AccountsResponseTaskAlt(ScheduledTransferAccountSelectionFragment.AccountsRequestCallback callback,
                            JSONObject response) {

        super();
        this.callback = callback;
        this.response = response;
    }

    public void run() {

        if (this.response != null) {

            JSONArray fromAccounts = this.response.optJSONArray("fromAccounts");
            if (fromAccounts != null) {
                callback.outer.fromAccounts = fromAccounts;
            }

            JSONArray toAccounts = this.response.optJSONArray("toAccounts");
            if (toAccounts != null) {
                callback.outer.toAccounts = toAccounts;
            }

            // All three lists, fee accounts included, are replaced only when the reply has them. A
            // reply that lacks one keeps the list already held by the outer fragment.
            if (this.response.optJSONArray("feeAccounts") != null) {
                callback.outer.feeAccounts = this.response.optJSONArray("feeAccounts");
            }

            // Layout transitions on the accounts form are cleared before the delayed step is
            // posted.
            callback.outer.accountsForm.setLayoutTransition(null);

            // The no-argument Handler uses the current thread's looper, so this must run on a
            // thread that has one.
            new Handler().postDelayed(new LayoutTransitionRunnable(this), 200); // Continue after a brief delay.

        } else {
            callback.onFailure(null);
        }
    }
}
