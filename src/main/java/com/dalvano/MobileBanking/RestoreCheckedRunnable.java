/*
 * When run, sets the transfer fragment's save toggle to match its saveTransfer flag.
 */
package com.dalvano.MobileBanking;

class RestoreCheckedRunnable implements Runnable {
    RestoreCheckedRunnable(TransferFragment fragment){
        owner = fragment;
    }

    final TransferFragment owner;

    @Override
    public void run() {
        owner.saveTransferToggle.setChecked(owner.saveTransfer);
    }
}
