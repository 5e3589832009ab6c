package com.dalvano.MobileBanking;

import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Applies a scheduled-transfer accounts response to the outer fragment, then continues via
 * LayoutTransitionRunnable after a short delay.
 */
class AccountsResponseTaskAlt implements Runnable {

    final ScheduledTransferAccountSelectionFragment.AccountsRequestCallback fragment;

    final JSONObject response;

    AccountsResponseTaskAlt(ScheduledTransferAccountSelectionFragment.AccountsRequestCallback fragment,
                            JSONObject response) {

        super();
        this.fragment = fragment;
        this.response = response;
    }

    public void run() {

        if (this.response != null) {

            // Each list is replaced only when the response contains it, so a missing array keeps
            // the list already held.
            JSONArray fromAccounts = this.response.optJSONArray("fromAccounts");
            if (fromAccounts != null) {
                fragment.outer.fromAccounts = fromAccounts;
            }

            JSONArray toAccounts = this.response.optJSONArray("toAccounts");
            if (toAccounts != null) {
                fragment.outer.toAccounts = toAccounts;
            }

            // Unlike AccountsResponseTask, a missing feeAccounts array leaves the previous fee
            // list in place.
            if (this.response.optJSONArray("feeAccounts") != null) {
                fragment.outer.feeAccounts = this.response.optJSONArray("feeAccounts");
            }

            // Layout animations are turned off before the delayed step runs.
            fragment.outer.accountsForm.setLayoutTransition(null);

            new Handler().postDelayed(new LayoutTransitionRunnable(this), 200); // Continue after a brief delay.

        } else {
            // A null response is reported as a failure with no message.
            fragment.onFailure(null);
        }
    }
}
