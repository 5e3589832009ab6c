package com.dalvano.MobileBanking.Widgets;

class DismissOnSuccessRunnable implements Runnable
{
    final FingerprintDialogFragment fragment;

    DismissOnSuccessRunnable(FingerprintDialogFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        // Dismiss the dialog; one already gone (cancelled) reports no success
        if (this.fragment.getDialog() == null)
        {
            return;
        }
        this.fragment.getDialog().dismiss();

        // Notify the callback
        this.fragment.callback.onSuccess();
    }
}
