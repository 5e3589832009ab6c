// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.PictureListener (SDK not served).
package com.lanlazo.renbedex.camera;

public interface PictureListener {
  void onPictureTaken(byte[] jpeg);
}
