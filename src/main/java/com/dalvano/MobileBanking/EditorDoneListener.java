/*
 * Runs EnrollmentFragment.validateInputs when the editor action id is 6 and consumes the event.
 * Any other action returns false, so default handling applies.
 */
package com.dalvano.MobileBanking;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorDoneListener implements TextView.OnEditorActionListener {
    final EnrollmentFragment owner;

    EditorDoneListener(EnrollmentFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 6) {
            owner.validateInputs();
            return true;
        }
        return false;
    }
}
