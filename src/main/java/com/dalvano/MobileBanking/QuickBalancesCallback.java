/*
 * Clears the activity's quickBalancesShown flag when quick balances report that loading has
 * finished.
 */
package com.dalvano.MobileBanking;

class QuickBalancesCallback implements FragmentQuickBalances.Callback {
    final ActivityMobileBanking activity;
    QuickBalancesCallback(ActivityMobileBanking instance) {
        activity = instance;
    }
    @Override
    public void onLoadFinished() {
        activity.quickBalancesShown = false;
    }
}
