/*
 * Receives the result of starting protection in startChecks. Success marks AppShield as started
 * and then runs the device status check; failure shows the protocol error dialog.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;

import app.camera.Callback;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppShield;

/**
 * Class ShieldStartListener.
 */
class ShieldStartListener implements Callback {

  final AppShieldCommander commander;
  final Activity activity;

  ShieldStartListener(final AppShieldCommander commander, final Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    // The flag makes later startChecks calls skip starting protection again.
    AppShield.setStarted(true);
    commander.runSecurityCheck(activity);
  }

  @Override
  public void onError(String error) {
    commander.showProtocolError(activity);
  }
}
