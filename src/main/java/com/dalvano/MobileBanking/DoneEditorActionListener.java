/*
 * Editor-action listener that submits FragmentForgotPassword's form when the keyboard's Done
 * action fires.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.widget.TextView;

class DoneEditorActionListener implements TextView.OnEditorActionListener {
    final FragmentForgotPassword target;

    DoneEditorActionListener(final FragmentForgotPassword target) {
        this.target = target;
    }

    public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; that action is consumed, and any other returns false so
        // the default handling still runs.
        if (actionId == 6) {
            this.target.submitForm();
            return true;
        }
        return false;
    }
}
