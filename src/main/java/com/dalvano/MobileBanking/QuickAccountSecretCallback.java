/*
 * Receives the result of a secret lookup for the quick account info fragment and moves it to the
 * UI thread. A secret goes to QuickAccountInfoRunnable, and an error goes to
 * QuickAccountUnknownErrorRunnable.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Secrets;

class QuickAccountSecretCallback implements Secrets.GetSecretCallback {
    final FragmentQuickAccountInfo fragment;

    QuickAccountSecretCallback(FragmentQuickAccountInfo info) {
        fragment = info;
    }

    @Override
    public void onSuccess(String s) {
        fragment.activity.runOnUiThread(new QuickAccountInfoRunnable(this, s));
    }

    @Override
    public void onError(Secrets.ErrorType errorType) {
        // The error type is not inspected, so every error type leads to the same unknown-error
        // handling.
        fragment.activity.runOnUiThread(new QuickAccountUnknownErrorRunnable(this));
    }
}
