/*
 * Runnable that starts one autofocus pass on the manager's camera, but only when no pass is
 * pending, the camera is open and the manager has a handler.
 */
package com.lanlazo.renbedex.camera;

import com.lanlazo.renbedex.mibidata.MibiData;

final class AutoFocusCallbackRunnable implements Runnable {
  final CameraManager2 manager;

  AutoFocusCallbackRunnable(CameraManager2 manager) {
    super();
    this.manager = manager;
  }

  @Override
  public final void run() {
    try {
      CameraManager2 cameraManager = this.manager;

      new StringBuilder("autoFocus received:mFocusing ").append(cameraManager.focusing);
      if (!this.manager.focusing && this.manager.cameraApi.isOpen() && this.manager.handler != null) {
        // Drops any queued copy of the manager's autofocus runnable so it cannot start a second
        // pass on top of this one.
        this.manager.handler.removeCallbacks(this.manager.autoFocusRunnable);
        CameraManager2 cameraManager2 = this.manager;
        cameraManager2.focusState = cameraManager2.focusSuccessState;
        this.manager.notifyFocusState(1);
        String tag = CameraManager2.TAG;
        // Set before the autoFocus call, so a repeat run while this pass is pending does nothing;
        // any exception is swallowed.
        this.manager.focusing = true;
        this.manager.cameraApi.autoFocus(this.manager);
        MibiData.getInstance().addEvent("TF");
      }
    } catch (Exception ignored) {
    }
  }
}
