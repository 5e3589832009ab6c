/*
 * Passed to the library when stopChecks stops protection; the report and any error are ignored,
 * and stopChecks clears the started flag without waiting for either.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import app.camera.ReportListener;
import app.camera.StatusTracker;

/**
 * Class ShieldStopListener.
 */
class ShieldStopListener implements ReportListener {

  final AppShieldCommander commander;

  ShieldStopListener(AppShieldCommander commander) {
    this.commander = commander;
  }

  @Override
  public void onReport(StatusTracker statusTracker) {

  }

  @Override
  public void onError(String error) {
    //do nothing
  }
}
