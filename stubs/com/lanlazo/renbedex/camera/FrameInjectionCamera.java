// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.FrameInjectionCamera (SDK not served).
package com.lanlazo.renbedex.camera;

import android.content.Context;

/**
 * Injects one stored image as the camera's frames and picture, like PreviewDrawer.
 */
public class FrameInjectionCamera extends PreviewDrawer {
  public FrameInjectionCamera(Context context, String path, int fileType, int fileLocation, boolean backCamera, int orientation) {
    super(context, path, fileType, fileLocation, backCamera, orientation);
  }
}
