/*
 * Applies a sub-account details reply to the AccountHistoryFragment. It stores the nested
 * subAccount object, updates the title from its description and loads more history; a null or
 * incomplete reply goes to the callback's onFailure instead.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;

import org.json.JSONObject;

class SubAccountLoadRunnable implements Runnable {
    final AccountHistoryFragment.DetailsCallback owner;
    final JSONObject subAccount;

    SubAccountLoadRunnable(final AccountHistoryFragment.DetailsCallback owner, final JSONObject subAccount) {
        this.owner = owner;
        this.subAccount = subAccount;
    }

    @Override
    public void run() {
        // A reply without a subAccount key is treated as a failure, the same as a null one.
        if (this.subAccount != null && this.subAccount.has("subAccount")) {
            this.owner.fragment.subAccount = this.subAccount.optJSONObject("subAccount");
            final String description = JsonUtility.getString(this.owner.fragment.subAccount, "description");
            // When getString gives null the title is left as it is; history loads either way.
            if (description != null) {
                this.owner.fragment.activity.updateTitle(description);
            }
            this.owner.fragment.loadMoreHistory();
            return;
        }
        this.owner.onFailure(null);
    }
}
