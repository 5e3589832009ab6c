package com.dalvano.MobileBanking.Security.AppShield;

import app.camera.t;
import app.camera.u;

/**
 * Class ShieldStopListener.
 */
class ShieldStopListener implements u {

  final AppShieldCommander commander;

  ShieldStopListener(AppShieldCommander commander) {
    this.commander = commander;
  }

  /**
   * Both stop results are ignored; stopChecks clears the started flag itself.
   */
  @Override
  public void a(t statusTracker) {

  }

  @Override
  public void a(String error) {
    //do nothing
  }
}
