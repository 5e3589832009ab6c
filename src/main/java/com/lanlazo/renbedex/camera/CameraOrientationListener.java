/*
 * Feeds device orientation sensor events, sampled at the normal sensor rate, to the manager.
 */
package com.lanlazo.renbedex.camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

final class CameraOrientationListener extends OrientationEventListener {
  final CameraManager2 manager;

  CameraOrientationListener(CameraManager2 manager, Context context) {
    super(context, SensorManager.SENSOR_DELAY_NORMAL);
    this.manager = manager;

  }

  @Override
  public final void onOrientationChanged(int angle) {
    // The angle is discarded; every event triggers the same manager call.
    this.manager.onDeviceOrientationChanged();
  }
}
