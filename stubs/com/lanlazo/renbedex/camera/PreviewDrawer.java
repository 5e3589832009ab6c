// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.PreviewDrawer (SDK not served).
package com.lanlazo.renbedex.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;

/**
 * A camera that replays one stored image (test frame injection): it draws the image on the
 * preview surface every 500 ms and returns the file's bytes as the taken picture. fileLocation 1
 * reads path from the app's assets, anything else from the file system.
 */
public class PreviewDrawer implements CameraApi {
  PreviewFrameListener frameListener;
  byte[] frameData;
  SurfaceHolder surface;
  Bitmap bitmap;
  Handler handler = new Handler(Looper.getMainLooper());

  private final Context context;
  private final String path;
  private final int fileLocation;
  private final CameraConfig config;
  private boolean opened;
  private Runnable drawRunnable;

  public PreviewDrawer(Context context, String path, int fileType, int fileLocation, boolean backCamera, int orientation) {
    this.context = context;
    this.path = path;
    this.fileLocation = fileLocation;
    this.config = backCamera ? new DefaultCameraConfig() : new FrontCameraConfig();
  }

  @Override
  public void open() throws Exception {
    try (InputStream in = fileLocation == 1 ? context.getAssets().open(path) : new FileInputStream(path)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      frameData = out.toByteArray();
    }
    bitmap = BitmapFactory.decodeByteArray(frameData, 0, frameData.length);
    opened = true;
  }

  @Override public void setDisplayOrientation(int degrees) { }

  @Override
  public void autoFocus(Camera.AutoFocusCallback callback) {
    callback.onAutoFocus(true, null);
  }

  @Override
  public void setPreviewHolder(SurfaceHolder holder) {
    surface = holder;
  }

  @Override public void applySettings(CameraSettings settings) { }

  @Override
  public void takePicture(PictureListener listener) {
    listener.onPictureTaken(frameData);
  }

  @Override
  public void setPreviewListener(PreviewFrameListener listener) {
    frameListener = listener;
  }

  @Override public int getCameraId() { return 0; }

  @Override public void cancelAutoFocus() { }

  @Override
  public void startPreview() {
    if (drawRunnable == null) {
      drawRunnable = new PreviewDrawRunnable(this);
      handler.post(drawRunnable);
    }
  }

  @Override
  public void stopPreview() {
    handler.removeCallbacks(drawRunnable);
    drawRunnable = null;
  }

  @Override
  public void release() {
    stopPreview();
    opened = false;
  }

  @Override
  public CameraSettings getSettings() {
    PreviewSize size = bitmap == null ? config.getPreviewSize() : new PreviewSize(bitmap.getWidth(), bitmap.getHeight());
    return new CameraSettings(Collections.singletonList(size), Collections.singletonList(size),
        Collections.<String>emptyList(), Collections.<String>emptyList());
  }

  @Override public CameraConfig getConfig() { return config; }

  @Override public boolean isOpen() { return opened; }
}
