/*
 * Handles the secure camera outcome from applyCameraRestriction: any error shows the protocol
 * error dialog, and an unavailable camera does so only when camera permission is granted.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import android.app.Activity;

import app.camera.CameraProtectionListener;

import com.dalvano.MobileBanking.Utilities.Permissions;

/**
 * Class CameraAccessListener.
 */
class CameraAccessListener implements CameraProtectionListener {

  final AppShieldCommander commander;
  final Activity activity;

  CameraAccessListener(AppShieldCommander commander, Activity activity) {
    this.commander = commander;
    this.activity = activity;
  }

  @Override
  public void onCameraProtected() {

  }

  @Override
  public void onCameraUnavailable(String error, final String[] packageName) {
    // Without camera permission the report is dropped and no dialog appears.
    if (Permissions.isGranted(activity, Permissions.PermissionType.Camera)) {
      commander.showProtocolError(activity);
    }
  }

  @Override
  public void onError(String error) {
    commander.showProtocolError(activity);
  }
}
