package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Secrets;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Receives the stored Quick Access token for the quick balances screen and checks it on the UI
 * thread; a failure shows the unknown-error message.
 */
class SecretCallback implements Secrets.GetSecretCallback {
    final FragmentQuickBalances balancesFragment;

    SecretCallback(FragmentQuickBalances fragment) {
        balancesFragment = fragment;
    }

    @Override
    public void onSuccess(String token) {
        balancesFragment.activity.runOnUiThread(new QuickBalancesRunnable(this, token));
    }

    @Override
    public void onError(Secrets.ErrorType errorType) {
        balancesFragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                balancesFragment.showMessage(StringResource.CommonError_UnknownError.getResourceValue());
            }
        });
    }
}
