// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.CameraConfig (SDK not served).
package com.lanlazo.renbedex.camera;

public interface CameraConfig {
  PreviewSize getPictureSize();
  int getFacing();
  boolean isMirrored();
  PreviewSize getPreviewSize();
  boolean isAutoFocus();
  float getFocusDistance();
}
