/*
 * Back-facing, unmirrored, autofocus configuration with a 1920x1080 picture and a 1280x720
 * preview. CameraHardwareController.open uses it when getUseFrontCamera returns 0.
 */
package com.lanlazo.renbedex.camera;

import android.hardware.Camera;

public final class DefaultCameraConfig implements CameraConfig {
  @Override
  public final PreviewSize getPictureSize() {
    // Each call returns a new PreviewSize object.
    return new PreviewSize(1920, 1080);
  }

  @Override
  public final int getFacing() {
    return Camera.CameraInfo.CAMERA_FACING_BACK;
  }

  @Override
  public final boolean isMirrored() {
    return false;
  }

  @Override
  public final PreviewSize getPreviewSize() {
    return new PreviewSize(1280, 720); // 720p
  }

  @Override
  public final boolean isAutoFocus() {
    return true;
  }

  @Override
  public final float getFocusDistance() {
    return 0.0F;
  }
}
