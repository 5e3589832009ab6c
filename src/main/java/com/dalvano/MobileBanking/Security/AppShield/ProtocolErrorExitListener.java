/*
 * Handles confirmation of the dialog shown by showProtocolError: it dismisses the dialog and
 * closes the activity through exitApp, so confirming any protocol error closes the app.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Class ProtocolErrorExitListener.
 */
class ProtocolErrorExitListener implements DialogInterface.OnClickListener {

  final AppShieldCommander commander;
  final Activity activity;

  ProtocolErrorExitListener(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
    commander.exitApp(activity);
  }
}
