/*
 * Dialog button listener that calls navigateBack(false) on the outer object of the given
 * DeviceAddCallback, whichever button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final AddDeviceFragment.DeviceAddCallback holder;

    CloseDialogClickListener(AddDeviceFragment.DeviceAddCallback addCallback) {
        this.holder = addCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.outer.navigateBack(false);
    }
}
