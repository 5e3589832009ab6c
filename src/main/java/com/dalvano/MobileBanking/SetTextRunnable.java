/*
 * Runnable that copies the fragment's amountText into its amount field, reading the text when it
 * runs rather than when it is built.
 */
package com.dalvano.MobileBanking;

class SetTextRunnable implements Runnable {
    final TransferFragment fragment;

    SetTextRunnable(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void run() {
        this.fragment.amountField.setText(this.fragment.amountText);
    }
}
