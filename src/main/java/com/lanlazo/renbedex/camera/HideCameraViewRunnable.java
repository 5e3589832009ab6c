/*
 * Hides the camera view with GONE, which also removes it from layout, whenever this runnable is
 * run.
 */
package com.lanlazo.renbedex.camera;

import android.view.View;

final class HideCameraViewRunnable implements Runnable {
  final RenbeDexCamera camera;

  HideCameraViewRunnable(RenbeDexCamera camera) {
    super();
    this.camera = camera;
  }

  @Override
  public final void run() {
    this.camera.setVisibility(View.GONE);
  }
}
