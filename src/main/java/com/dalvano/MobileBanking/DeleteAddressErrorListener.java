package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Leaves the change-address screen after a failed delete, whichever dialog button was pressed.
 */
class DeleteAddressErrorListener implements DialogInterface.OnClickListener {
    final FragmentChangeAddress.DeleteAddressCallback callback;

    DeleteAddressErrorListener(FragmentChangeAddress.DeleteAddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.navigateBack(false);
    }
}
