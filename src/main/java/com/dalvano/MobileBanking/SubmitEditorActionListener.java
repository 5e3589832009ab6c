/*
 * Editor-action listener for ChangePinFragment's input: Done with at least three characters calls
 * submitCvv.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.widget.TextView;

class SubmitEditorActionListener implements TextView.OnEditorActionListener {
    final ChangePinFragment target;

    SubmitEditorActionListener(final ChangePinFragment target) {
        this.target = target;
    }

    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; a 2-character entry fails the length check, so nothing
        // is submitted.
        if (actionId == 6 && textView.getText().length() >= 3) {
            this.target.submitCvv();
        }
        // True on every path, so the action is consumed even when nothing was submitted.
        return true;
    }
}
