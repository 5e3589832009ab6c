// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.RenbeDexCamera (SDK not served).
package com.lanlazo.renbedex.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lanlazo.renbedex.utils.Utils;

/**
 * The preview surface. When the surface exists it asks the capture screen to start the preview
 * (50003); a taken picture goes back to the manager (20004).
 */
public class RenbeDexCamera extends SurfaceView implements PictureListener, SurfaceHolder.Callback {
  private final CameraManager2 manager;
  final CameraConfig config;

  public RenbeDexCamera(Context context, CameraManager2 manager, CameraConfig config) {
    super(context);
    this.manager = manager;
    this.config = config;
    getHolder().addCallback(this);
  }

  @Override
  public void onPictureTaken(byte[] jpeg) {
    manager.pictureData = jpeg;
    Utils.sendMsgToCameraMgr(getContext(), 20004);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    Utils.broadcastMsgToRenbeDex(getContext(), 50003);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    manager.stopPreview();
  }
}
