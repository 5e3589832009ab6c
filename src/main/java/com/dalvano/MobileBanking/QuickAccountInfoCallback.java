package com.dalvano.MobileBanking;

/**
 * Receives callbacks from the
 *  quick account info fragment.
 */
class QuickAccountInfoCallback implements FragmentQuickAccountInfo.Callback {

    final ActivityMobileBanking activity;

    QuickAccountInfoCallback(ActivityMobileBanking activity) {
        this.activity = activity;
    }


    @Override
    public void onAccountsReady() {
        // Once accounts are ready, the quick balances flag is reset to not shown.
        activity.quickBalancesShown = false;
    }

}
