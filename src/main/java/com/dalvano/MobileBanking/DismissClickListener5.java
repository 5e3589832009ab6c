/*
 * Dialog button listener that dismisses its dialog whichever button index it receives.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DismissClickListener5
        implements DialogInterface.OnClickListener {

    final CheckCaptureScreen owner;

    DismissClickListener5(CheckCaptureScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int arrow) {

        dialog.dismiss();
    }
}
