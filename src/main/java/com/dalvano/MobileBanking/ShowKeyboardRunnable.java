/*
 * Runnable that gives focus to the PIN input and shows the soft keyboard.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ShowKeyboardRunnable implements Runnable {

    final PinFragment owner;

    ShowKeyboardRunnable(PinFragment parent) {this.owner = parent;}

    @Override
    public void run() {
        // requestFocus returns false when the view cannot take focus, for example when it is
        // hidden or not focusable, and then the keyboard is not shown.
        if (owner.pinHolder.pinInput.requestFocus()) {
            //focus obtained, show the keyboard
            DialogHelper.showKeyboard(owner.activity, owner.pinHolder.pinInput);
        }
    }
}
