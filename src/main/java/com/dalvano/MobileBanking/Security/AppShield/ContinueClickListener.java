/*
 * Handles the Continue button of the insecure-platform warning: it applies the enabled port and
 * camera modules, then signals readiness through the callback given to AppShieldCommander.start,
 * if one was given.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Class ContinueClickListener.
 */
class ContinueClickListener implements DialogInterface.OnClickListener {

  final AppShieldCommander commander;
  final Activity activity;

  ContinueClickListener(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int i) {
    commander.applyEnabledModules(activity);
    if (commander.callback != null) {
      commander.callback.onReady();
    }
  }
}
