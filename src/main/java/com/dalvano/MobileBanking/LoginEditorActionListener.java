/*
 * Starts a login attempt when the keyboard's Done action fires on the attached field.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment owner;

    LoginEditorActionListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            owner.attemptLogin();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling of the
        // action still runs after the login attempt.
        return false;
    }
}
