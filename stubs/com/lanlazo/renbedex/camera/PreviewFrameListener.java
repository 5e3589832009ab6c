// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.PreviewFrameListener (SDK not served).
package com.lanlazo.renbedex.camera;

public interface PreviewFrameListener {
  void onPreviewFrame(byte[] frame);
}
