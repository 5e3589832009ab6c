/*
 * Wraps ChangePinFragment.showPinKeyboard in a Runnable so it can be posted or run later.
 */
package com.dalvano.MobileBanking;

class TaskRunnable implements Runnable {
    final ChangePinFragment owner;

    TaskRunnable(ChangePinFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void run() {
        this.owner.showPinKeyboard();
    }
}
