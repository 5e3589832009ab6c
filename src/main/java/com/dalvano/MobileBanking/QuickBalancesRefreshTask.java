/*
 * Runnable that stamps the balances with the current time, then renders them in the host's
 * fragment, hides progress and notifies the fragment's optional callback.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.QuickBalances;

class QuickBalancesRefreshTask implements Runnable {

    final FragmentQuickBalances.AccountsCallback host;
    final QuickBalances balances;

    QuickBalancesRefreshTask(FragmentQuickBalances.AccountsCallback host, QuickBalances balances) {
        this.host = host;
        this.balances = balances;
    }

    @Override public void run() {

        /** Update retrieval date/time for the accounts **/
        long nowInMillis = System.currentTimeMillis();
        // The time is stamped before populating, so the rendered accounts carry this retrieval
        // time.
        balances.setRetrievalDateTimeMillis(nowInMillis);

        host.fragment.populateAccounts(balances);
        host.fragment.hideProgress();
        // The callback may be absent, and when present it is told only after the accounts are
        // shown and progress is hidden.
        if (host.fragment.callback != null) {
            host.fragment.callback.onLoadFinished();
        }
    }
}
