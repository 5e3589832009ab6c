/*
 * Handles the Exit button of the insecure-platform warning by dismissing the dialog and ending the
 * activity, and from Lollipop on its task, through AppShieldCommander.exitApp.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Class ExitClickListener.
 */
class ExitClickListener implements DialogInterface.OnClickListener {

  final AppShieldCommander commander;
  final Activity activity;

  ExitClickListener(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    dialogInterface.dismiss();
    commander.exitApp(activity);
  }
}
