// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.CameraApi (SDK not served).
package com.lanlazo.renbedex.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A camera the manager drives: the hardware controller or a frame injector.
 */
public interface CameraApi {
  void open() throws Exception;
  void setDisplayOrientation(int degrees);
  void autoFocus(Camera.AutoFocusCallback callback);
  void setPreviewHolder(SurfaceHolder holder) throws IOException;
  void applySettings(CameraSettings settings);
  void takePicture(PictureListener listener);
  void setPreviewListener(PreviewFrameListener listener);
  int getCameraId();
  void cancelAutoFocus();
  void startPreview();
  void stopPreview();
  void release();
  CameraSettings getSettings();
  CameraConfig getConfig();
  boolean isOpen();
}
