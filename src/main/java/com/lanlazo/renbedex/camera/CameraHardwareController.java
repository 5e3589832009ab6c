/*
 * Adapts the legacy android.hardware.Camera to the CameraApi interface. open() chooses a config
 * from the parameter manager and opens the first camera whose facing matches it; the other methods
 * then delegate to that camera. takePicture and setPreviewListener register listeners, and this
 * class, as the platform callback, forwards picture and preview bytes to them. Most methods
 * dereference the camera without a check, so open() must succeed before they are called.
 */
package com.lanlazo.renbedex.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.lanlazo.renbedex.params.CameraParamMgr;
import com.lanlazo.renbedex.utils.Utils;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;

public final class CameraHardwareController
    implements Camera.PictureCallback, Camera.PreviewCallback, CameraApi {
  private static final String TAG = CameraManager2.class.getName();

  private CameraConfig config;

  private Camera camera;

  private PictureListener pictureListener;

  private PreviewFrameListener frameListener;

  /**
   * Supplies the application context used to check for camera hardware.
   */
  CameraSupportUtil helper;

  private CameraParamMgr paramMgr;

  /**
   * -1 until a camera opens, then the index passed to Camera.open and to Utils.setCameraId.
   */
  private int cameraId = -1;

  /**
   * Volatile, so isOpen on another thread sees the latest value.
   */
  private volatile boolean opened = false;

  public CameraHardwareController(Context context, CameraParamMgr paramMgr) {
    super();
    this.paramMgr = paramMgr;
    this.helper = new CameraSupportUtil(context);
  }

  @Override
  public final void open() throws Exception {
    int i;

    // A second open while already open does nothing. Otherwise the config is chosen again: 0 from
    // getUseFrontCamera gives the default back config, any other value the front config.
    if (!this.opened) {
      this.config = paramMgr.getUseFrontCamera() == 0
          ? new DefaultCameraConfig() : new FrontCameraConfig();
      if (this.helper.appContext.getPackageManager()
          .hasSystemFeature("android.hardware.camera")) {
        int cameraNum;
        // Releases a leftover camera object before searching, so two handles are never held.
        if (this.camera != null) {
          this.camera.release();
          this.camera = null;
          this.opened = false;
        }

        int facing = this.config.getFacing();

        // Scans cameras in index order and stops at the first matching camera that opens. If
        // Camera.open throws, the loop moves on to the next matching index.
        for (i = 0, cameraNum = Camera.getNumberOfCameras(); i < cameraNum; ++i) {
          Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
          Camera.getCameraInfo(i, cameraInfo);
          if (cameraInfo.facing == facing) {
            try {
              this.camera = Camera.open(i);
              this.cameraId = i;
              Utils.setCameraId(i);
              this.opened = true;
              break;
            } catch (Exception e) {
              if (this.camera != null) {
                this.camera.release();
                this.camera = null;
                this.opened = false;

              }

            }
          }
        }

        // Reached when no camera has the wanted facing or every open attempt failed.
        if (this.camera == null) {
          throw new Exception("RenbeDex: Trouble starting native Camera");
        }
      } else {
        throw new Exception("RenbeDex: Camera Hardware does not exist");

      }

    }

  }

  @Override
  public final void setDisplayOrientation(int degrees) {
    this.camera.setDisplayOrientation(degrees);
  }

  @Override
  public final void autoFocus(Camera.AutoFocusCallback callback) {
    this.camera.autoFocus(callback);
  }

  @Override
  public final void setPreviewHolder(SurfaceHolder holder) throws IOException {
    this.camera.setPreviewDisplay(holder);
  }

  @Override
  public final void applySettings(CameraSettings settings) {
    // Read-modify-write: the fields are copied onto the current parameters, and the single
    // setParameters call at the end applies them together.
    Camera.Parameters params = this.camera.getParameters();
    params.setPreviewSize(settings.previewSize.width, settings.previewSize.height);
    params.setPictureSize(settings.pictureSize.width, settings.pictureSize.height);
    params.setPreviewFormat(settings.previewFormat);
    params.setPictureFormat(settings.pictureFormat);
    params.setJpegQuality(settings.jpegQuality);
    if (settings.flashMode != null) {
      params.setFlashMode(settings.flashMode);

    }

    if (settings.focusMode != null) {
      params.setFocusMode(settings.focusMode);

    }

    // Integer.MIN_VALUE marks rotation as unset, which leaves the camera's rotation untouched.
    if (settings.rotation != Integer.MIN_VALUE) {
      params.setRotation(settings.rotation);

    }

    Iterator<String> keyIter = settings.extras.keys();

    while (keyIter.hasNext()) {
      String s = keyIter.next();
      try {
        // Each extra is sent as an int; an entry getInt cannot convert is logged and skipped
        // without aborting the rest.
        params.set(s, settings.extras.getInt(s));
      } catch (JSONException e) {
        e.printStackTrace();

      }

    }

    this.camera.setParameters(params);
  }

  @Override
  public final void takePicture(PictureListener pictureListener) {
    this.pictureListener = pictureListener;
    // Only the JPEG callback is set, pointing at this object; the shutter, raw and postview
    // callbacks are null.
    this.camera.takePicture(null, null, null, this);
  }

  @Override
  public final void setPreviewListener(PreviewFrameListener frameListener) {
    // Passing null detaches the platform callback but leaves the previous listener reference in
    // place.
    if (frameListener == null) {
      this.camera.setPreviewCallback(null);
    } else {
      this.frameListener = frameListener;
      this.camera.setPreviewCallback(this);
    }
  }

  @Override
  public final void onPictureTaken(byte[] imageData, Camera camera) {
    if (camera != null) {
      this.pictureListener.onPictureTaken(imageData);
    }
  }

  @Override
  public final int getCameraId() {
    return this.cameraId;
  }

  @Override
  public final void cancelAutoFocus() {
    this.camera.cancelAutoFocus();
  }

  @Override
  public final void startPreview() {
    this.camera.startPreview();
  }

  @Override
  public final void stopPreview() {
    this.camera.stopPreview();
  }

  @Override
  public final void release() {
    // Releases only a camera that is marked open; the flag is cleared in every case.
    if (this.camera != null && this.opened) {
      this.camera.release();
    }

    this.opened = false;
  }

  @Override
  public final CameraSettings getSettings() {
    // Returns null when the camera is not open or reading its parameters throws a
    // RuntimeException.
    if (this.opened) {
      CameraSettings settings = null;

      try {
        settings = new CameraSettings(this.camera.getParameters());
      } catch (RuntimeException e) {
        e.printStackTrace();
      }

      return settings;
    } else {
      return null;
    }
  }

  @Override
  public final CameraConfig getConfig() {
    return this.config;
  }

  @Override
  public final boolean isOpen() {
    return this.opened;
  }

  @Override
  public final void onPreviewFrame(byte[] imageData, Camera camera) {
    if (camera != null) {
      this.frameListener.onPreviewFrame(imageData);
    }
  }
}
