package com.dalvano.MobileBanking.Widgets;

class NotifyCallbackRunnable implements Runnable
{
    final FingerprintDialogFragment.FingerprintAuthCallback outerFragment;

    NotifyCallbackRunnable(FingerprintDialogFragment.FingerprintAuthCallback outerFragment)
    {
        this.outerFragment = outerFragment;
    }

    @Override
    public void run()
    {
        this.outerFragment.fragment.callback.onError();
    }
}
