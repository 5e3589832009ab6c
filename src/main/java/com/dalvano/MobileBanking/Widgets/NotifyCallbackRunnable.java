/*
 * Runnable that, when run, reports an error to the fingerprint dialog's callback, reached through
 * the auth callback's fragment.
 */
package com.dalvano.MobileBanking.Widgets;

class NotifyCallbackRunnable implements Runnable
{
    final FingerprintDialogFragment.FingerprintAuthCallback authCallback;

    NotifyCallbackRunnable(FingerprintDialogFragment.FingerprintAuthCallback authCallback)
    {
        this.authCallback = authCallback;
    }

    @Override
    public void run()
    {
        this.authCallback.fragment.callback.onError();
    }
}
