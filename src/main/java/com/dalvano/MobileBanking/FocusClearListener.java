/*
 * When the username field gains focus while it holds a saved username, clears the text and the
 * flag. Later focus changes then keep what the user typed.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class FocusClearListener implements View.OnFocusChangeListener {
    final LoginFragment owner;

    FocusClearListener(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && owner.usingSavedUsername) {
            owner.loginForm.username.setText(null);
            owner.usingSavedUsername = false;
        }
    }
}
