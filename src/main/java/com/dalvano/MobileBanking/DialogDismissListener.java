/*
 * Dialog button listener that, whichever button is pressed, calls navigateBack(false) on the
 * fragment reached through the owning runnable's callback.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final AddressDeletedRunnable owner;

    DialogDismissListener(AddressDeletedRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.callback.fragment.navigateBack(false);
    }
}
