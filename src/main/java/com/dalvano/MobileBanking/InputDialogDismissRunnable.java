/*
 * Runnable that calls reattachWatchers on the given input dialog when it runs.
 */
package com.dalvano.MobileBanking;

class InputDialogDismissRunnable implements Runnable {
    final CNDialogFragmentInput dialog;

    InputDialogDismissRunnable(CNDialogFragmentInput dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.reattachWatchers();
    }
}
