/*
 * Editor action listener that submits the form on the Done action and returns true to consume it.
 * Any other action returns false, so the default handling still applies.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ForgotUsernameEditorActionListener implements TextView.OnEditorActionListener {

    final ForgotUsernameFragment fragment;

    ForgotUsernameEditorActionListener(ForgotUsernameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.submit();
            return true;
        }
        return false;
    }
}
