/*
 * Runnable that asks the manager's camera to take a picture, delivering the result to the camera
 * view.
 */
package com.lanlazo.renbedex.camera;

final class PictureCaptureRunnable implements Runnable {
  final CameraManager2 manager;

  PictureCaptureRunnable(CameraManager2 manager) {
    super();
    this.manager = manager;
  }

  @Override
  public final void run() {
    try {
      // The camera view must implement PictureListener. A failed cast or capture error is
      // swallowed.
      this.manager.cameraApi.takePicture((PictureListener) this.manager.cameraView);
    } catch (Exception ignored) {
    }
  }
}
