/*
 * Receives the results of the WiFi and Bluetooth blocking requests made by blockPorts; success
 * needs no action, while an error shows the protocol error dialog, whose confirmation exits the
 * app.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;

import app.camera.Callback;

/**
 * Class PortBlockListener.
 */
class PortBlockListener implements Callback {

  final AppShieldCommander commander;
  final Activity activity;

  PortBlockListener(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    //do nothing
  }

  @Override
  public void onError(String error) {
    commander.showProtocolError(activity);
  }
}
