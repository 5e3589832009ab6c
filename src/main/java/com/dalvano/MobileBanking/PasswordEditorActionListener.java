/*
 * Submits the change-password form when the editor action id is 6 and consumes the event. Other
 * actions return false, so default editor handling still applies.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    final FragmentChangePassword owner;

    PasswordEditorActionListener(FragmentChangePassword password) {
        owner = password;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 6) {
            owner.submit();
            return true;
        }
        return false;
    }
}
