package com.dalvano.MobileBanking.Widgets;

/**
 * Closes the dialog first, then reports success through the fragment's callback.
 */
class SPassSuccessRunnable implements Runnable {
    final SPassDialogFragment fragment;

    SPassSuccessRunnable(SPassDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.getDialog().dismiss();
        fragment.callback.onSuccess();
    }
}
