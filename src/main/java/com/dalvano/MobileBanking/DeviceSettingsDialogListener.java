/*
 * A dialog button listener that reports false to the owning device settings fragment, ignoring
 * which button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DeviceSettingsDialogListener implements DialogInterface.OnClickListener {

  final FragmentCardControlUserDeviceSettings owner;

  DeviceSettingsDialogListener(FragmentCardControlUserDeviceSettings owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.onDialogResult(false);
  }
}
