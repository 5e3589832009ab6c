/*
 * Applies the result of an accounts load: a non-null MemberAccounts is cached in SessionState and
 * shown in the callback's fragment, while null goes to the callback's failure handler with no
 * message.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Data.Models.MemberAccounts;

class AccountsRunnable implements Runnable {
    final MemberAccounts accounts;
    final AccountSummaryFragment.AccountsLoadCallback callback;

    AccountsRunnable(AccountSummaryFragment.AccountsLoadCallback accountsLoadCallback, MemberAccounts memberAccounts) {
        this.callback = accountsLoadCallback;
        this.accounts = memberAccounts;
    }

    @Override
    public void run() {
        if (this.accounts != null) {
            SessionState.memberAccounts = this.accounts;
            // Accounts are shown only while the fragment is attached, but the refresh and stopping
            // the swipe spinner run either way.
            if (this.callback.fragment.isAdded()) {
                this.callback.fragment.showAccounts();
            }
            this.callback.fragment.refresh();
            this.callback.fragment.swipeRefresh.setRefreshing(false);
            return;
        }
        this.callback.onFailure((String) null);
    }
}
