// Stand-in for the check-capture SDK's com.lanlazo.renbedex.storage.CameraInfoCacher (SDK not served).
package com.lanlazo.renbedex.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the camera manager learned of a camera when it opened it, kept in preferences per facing.
 */
public class CameraInfoCacher {
  private final SharedPreferences prefs;
  private final String prefix;

  public CameraInfoCacher(Context context, int useFrontCamera) {
    prefs = context.getSharedPreferences("RenbeDexCameraInfo", Context.MODE_PRIVATE);
    prefix = useFrontCamera == 0 ? "back." : "front.";
  }

  public static void store(Context context, int useFrontCamera, int previewWidth, int previewHeight,
                           int pictureWidth, int pictureHeight, boolean torch, boolean autoFocus) {
    String p = useFrontCamera == 0 ? "back." : "front.";
    context.getSharedPreferences("RenbeDexCameraInfo", Context.MODE_PRIVATE).edit()
        .putInt(p + "previewWidth", previewWidth).putInt(p + "previewHeight", previewHeight)
        .putInt(p + "pictureWidth", pictureWidth).putInt(p + "pictureHeight", pictureHeight)
        .putBoolean(p + "torch", torch).putBoolean(p + "autoFocus", autoFocus).apply();
  }

  public boolean hasTorch() { return prefs.getBoolean(prefix + "torch", false); }
  public int getPreviewWidth() { return prefs.getInt(prefix + "previewWidth", 0); }
  public int getPreviewHeight() { return prefs.getInt(prefix + "previewHeight", 0); }
  public int getPictureWidth() { return prefs.getInt(prefix + "pictureWidth", 0); }
  public int getPictureHeight() { return prefs.getInt(prefix + "pictureHeight", 0); }
  public boolean isHighResSupported() { return getPictureWidth() >= 1920; }
  public boolean isLowResSupported() { return getPictureWidth() > 0; }
  public boolean isAutoFocusSupported() { return prefs.getBoolean(prefix + "autoFocus", false); }
  public boolean isVideoFocusSupported() { return false; }
  public boolean isPictureFocusSupported() { return isAutoFocusSupported(); }
}
