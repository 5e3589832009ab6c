/*
 * Runs the owning fragment's validateInput when the keyboard's Done action fires.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final CreateAccountFragment owner;

    EditorActionListener(CreateAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int imeActionId, KeyEvent keyEvent) {
        // Only Done is consumed. Returning false for any other action leaves it to the default
        // editor handling.
        if (imeActionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.validateInput();
            return true;
        }
        return false;
    }
}
