// Stand-in for the check-capture SDK's com.lanlazo.renbedex.camera.CameraManager2 (SDK not served).
package com.lanlazo.renbedex.camera;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanlazo.renbedex.storage.CameraInfoCacher;
import com.lanlazo.renbedex.utils.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import renbedex.capture.CaptureFragment;

/**
 * Drives a CameraApi from the messages CameraEventReceiver routes to it: opens the camera (20000),
 * starts the preview on the camera view (20003), takes a picture (20008, 20011) and hands the JPEG
 * to the capture screen's processFinalFrameMessage (20004). Capture mode 2 focuses and takes the
 * picture on its own once the preview runs; mode 1 waits for the shutter.
 */
public class CameraManager2 implements Camera.AutoFocusCallback {
  public static String TAG = "CameraManager2";
  /** 1 idle, 2 building the view, 5 view built. */
  static int state = 1;

  final AtomicBoolean running = new AtomicBoolean(false);
  Context context;
  public RenbeDexCamera cameraView;
  CameraConfig config;
  CameraApi cameraApi;
  Handler handler;
  Runnable autoFocusRunnable;
  boolean focusing;
  int focusState;
  int focusSuccessState = 2;
  byte[] pictureData;

  private final CameraEventReceiver receiver;
  private final CameraOrientationListener orientationListener;
  private final int useFrontCamera;
  private int captureMode;
  private boolean previewing;
  private boolean capturing;
  private CameraSettings settings;

  public CameraManager2(Activity activity, CameraApi cameraApi, JSONObject params) {
    this.context = activity;
    this.cameraApi = cameraApi;
    this.handler = new Handler(Looper.getMainLooper());
    this.autoFocusRunnable = new AutoFocusCallbackRunnable(this);
    this.captureMode = params.optInt("RenbeDexCaptureMode", 2);
    this.useFrontCamera = params.optInt("RenbeDexUseFrontCamera", 0);
    this.receiver = new CameraEventReceiver(this);
    IntentFilter filter = new IntentFilter("CAMERA__MANAGER_BROADCASTER");
    filter.addAction("UI_FRAGMENT_BROADCASTER");
    LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, filter);
    this.orientationListener = new CameraOrientationListener(this, activity);
    this.orientationListener.enable();
    state = 1;
    running.set(true);
  }

  void handleInitMessage() {
    try {
      cameraApi.open();
      config = cameraApi.getConfig();
      CameraSettings current = cameraApi.getSettings();
      if (current != null) {
        CameraInfoCacher.store(context, useFrontCamera, current.previewSize.width, current.previewSize.height,
            current.pictureSize.width, current.pictureSize.height, CameraSupportUtil.hasTorch(current),
            current.supportedFocusModes != null && current.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO));
      }
      Utils.broadcastMsgToRenbeDex(context, 50000);
    } catch (Exception e) {
      Log.e(TAG, "Opening the camera failed", e);
      Utils.broadcastMsgToRenbeDex(context, 50011, "RESULT_ERROR_STARTING_CAMERA");
    }
  }

  void startPreview() {
    if (cameraView == null || !cameraApi.isOpen() || previewing) {
      return;
    }
    try {
      cameraApi.setPreviewHolder(cameraView.getHolder());
      settings = cameraApi.getSettings();
      if (settings != null) {
        PreviewSize preview = CameraUtils.getOptimalSize(settings.supportedPreviewSizes, config.getPreviewSize(), 640, 0.1F);
        if (preview != null) settings.previewSize = preview;
        PreviewSize picture = CameraUtils.getOptimalSize(settings.supportedPictureSizes, config.getPictureSize(), 1280, 0.1F);
        if (picture != null) settings.pictureSize = picture;
        if (config.isAutoFocus() && settings.supportedFocusModes != null
            && settings.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
          settings.focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
        }
        settings.pictureFormat = android.graphics.ImageFormat.JPEG;
        settings.jpegQuality = 90;
        settings.rotation = CameraUtils.getCameraDisplayOrientation(context, cameraApi.getCameraId());
        cameraApi.setDisplayOrientation(settings.rotation);
        cameraApi.applySettings(settings);
        fitView(settings.previewSize);
      }
      cameraApi.startPreview();
      previewing = true;
      Utils.broadcastMsgToRenbeDex(context, 50002);
      if (captureMode == 2) {
        handler.postDelayed(autoFocusRunnable, 500);
      }
    } catch (Exception e) {
      Log.e(TAG, "Starting the preview failed", e);
      Utils.broadcastMsgToRenbeDex(context, 50011, "RESULT_ERROR_STARTING_PREVIEW");
    }
  }

  /** Sizes the camera view to the preview's aspect ratio inside its parent. */
  private void fitView(PreviewSize preview) {
    View parent = (View) cameraView.getParent();
    if (parent == null || parent.getWidth() == 0 || parent.getHeight() == 0 || preview == null) {
      return;
    }
    boolean rotated = settings.rotation % 180 != 0;
    float w = rotated ? preview.height : preview.width;
    float h = rotated ? preview.width : preview.height;
    float scale = Math.min(parent.getWidth() / w, parent.getHeight() / h);
    handler.post(new SurfaceSizeRunnable(cameraView, new PreviewSize((int) (w * scale), (int) (h * scale))));
  }

  void stopPreview() {
    handler.removeCallbacks(autoFocusRunnable);
    if (previewing && cameraApi.isOpen()) {
      cameraApi.stopPreview();
    }
    previewing = false;
  }

  void enableCamera() {
    startPreview();
  }

  void takePicture() {
    if (!previewing || capturing) {
      return;
    }
    capturing = true;
    handler.post(new PictureCaptureRunnable(this));
  }

  void autoFocus() {
    handler.post(autoFocusRunnable);
  }

  void setZoom(int zoom) {
    if (settings != null && zoom >= 0) {
      settings.putParameter("zoom", zoom);
      cameraApi.applySettings(settings);
    }
  }

  void refresh() {
    stopPreview();
    startPreview();
  }

  void release() {
    stopPreview();
    cameraApi.release();
  }

  void setCameraConfig() {
    handleOrientationChange();
  }

  /** Hands the taken JPEG with its four corners (the whole picture) to the capture screen. */
  void returnTakenPicture() {
    byte[] jpeg = pictureData;
    pictureData = null;
    capturing = false;
    if (jpeg == null || !(context instanceof FragmentActivity)) {
      return;
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
    int w = Math.max(bounds.outWidth, 0);
    int h = Math.max(bounds.outHeight, 0);
    int[][] corners = {{0, 0}, {w, 0}, {w, h}, {0, h}};
    for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
      if (fragment instanceof CaptureFragment) {
        stopPreview();
        ((CaptureFragment) fragment).processFinalFrameMessage(jpeg, corners);
        return;
      }
    }
  }

  void returnPreviewFrame() {
    takePicture();
  }

  void update() {
    if (previewing && cameraApi.isOpen()) {
      cameraApi.setDisplayOrientation(CameraUtils.getCameraDisplayOrientation(context, cameraApi.getCameraId()));
    }
  }

  void notifyFocusState(int focusState) {
    this.focusState = focusState;
  }

  void onDeviceOrientationChanged() {
    handler.post(new ManagerUpdateRunnable(this));
  }

  public void handleOrientationChange() {
    update();
  }

  public boolean isTorchOn() {
    return settings != null && Camera.Parameters.FLASH_MODE_TORCH.equals(settings.flashMode);
  }

  public void setCaptureMode(int mode) {
    captureMode = mode;
    if (mode == 2 && previewing) {
      handler.postDelayed(autoFocusRunnable, 500);
    }
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    focusing = false;
    notifyFocusState(success ? focusSuccessState : 3);
    if (captureMode == 2) {
      takePicture();
    }
  }

  public void shutdown() {
    running.set(false);
    orientationListener.disable();
    handler.removeCallbacksAndMessages(null);
    if (cameraApi != null) {
      if (cameraApi.isOpen()) {
        stopPreview();
      }
      cameraApi.release();
    }
  }

  public void cleanup() {
    LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    if (cameraView != null) {
      new HideCameraViewRunnable(cameraView).run();
      cameraView = null;
    }
    state = 1;
  }
}
