// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.FrontCameraConfig (SDK not served).
package com.lanlazo.renbedex.camera;

import android.hardware.Camera;

/**
 * Front camera, mirrored, fixed focus, with the same sizes as DefaultCameraConfig.
 */
public final class FrontCameraConfig implements CameraConfig {
  @Override public PreviewSize getPictureSize() { return new PreviewSize(1920, 1080); }
  @Override public int getFacing() { return Camera.CameraInfo.CAMERA_FACING_FRONT; }
  @Override public boolean isMirrored() { return true; }
  @Override public PreviewSize getPreviewSize() { return new PreviewSize(1280, 720); }
  @Override public boolean isAutoFocus() { return false; }
  @Override public float getFocusDistance() { return 0.0F; }
}
