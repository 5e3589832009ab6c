/*
 * Dialog button handler for the email edit flow: any click calls popBack(false) on the fragment of
 * the submit callback, whichever button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class NegativeDialogListener implements DialogInterface.OnClickListener {
    final CNFragmentMemberEmailEdit.EmailSubmitCallback callback;

    NegativeDialogListener(CNFragmentMemberEmailEdit.EmailSubmitCallback emailSubmitCallback) {
        this.callback = emailSubmitCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.callback.fragment.popBack(false);
    }
}
