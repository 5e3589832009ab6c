package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;

import app.camera.g;

/**
 * Class PortBlockListener.
 */
class PortBlockListener implements g {

  final AppShieldCommander commander;
  final Activity activity;

  PortBlockListener(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  /**
   * A successful block needs no action.
   */
  @Override
  public void a() {
    //do nothing
  }

  @Override
  public void a(String error) {
    // A failed block on either port shows the protocol error, whose listener exits the app.
    commander.showProtocolError(activity);
  }
}
