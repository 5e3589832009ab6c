package com.dalvano.MobileBanking.Widgets;

/**
 * Closes the dialog first, then reports success through the fragment's callback. A dialog already
 * gone (cancelled, or its screen destroyed) reports nothing, as DismissOnSuccessRunnable does.
 */
class SPassSuccessRunnable implements Runnable {
    final SPassDialogFragment fragment;

    SPassSuccessRunnable(SPassDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getDialog() != null) {
            fragment.getDialog().dismiss();
            fragment.callback.onSuccess();
        }
    }
}
