/*
 * Applies an accounts reply to the transfers form on the callback's enclosing fragment, then
 * schedules a follow-up task 200 ms later. A null reply goes to the callback's failure path
 * instead.
 */
package com.dalvano.MobileBanking;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountsResponseTask implements Runnable {

    final CNFragmentTransfers.AccountsCallback callback;
    final JSONObject response;

    AccountsResponseTask(CNFragmentTransfers.AccountsCallback callback,
                                JSONObject response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    public void run() {

        if (response != null) {

            JSONArray fromAccounts = response.optJSONArray("fromAccounts");
            // The from and to lists are replaced only when the reply has them, so a reply missing
            // either one keeps the earlier list.
            if (fromAccounts != null) callback.outer.fromAccounts = fromAccounts;
            JSONArray toAccounts = response.optJSONArray("toAccounts");
            if (toAccounts != null) callback.outer.toAccounts = toAccounts;
            // Fee accounts are assigned whether or not they are present, so a reply without them
            // leaves the field null.
            callback.outer.feeAccounts = response.optJSONArray("feeAccounts");

            callback.outer.formContainer.setLayoutTransition(null); // Disable layout animations after the initial render.
            // The no-argument Handler binds to the looper of the thread running this task, so that
            // thread must have one.
            new Handler().postDelayed(new DeeplinkNavigationTask(this), 200); // Continue after a brief delay.

        } else {
            callback.onFailure(null);
        }
    }
}
