/*
 * Mutable snapshot of camera settings. One constructor takes supported-value lists and selects the
 * first of each; the other copies the live values from Camera.Parameters. CameraHardwareController
 * reads these fields back in applySettings, which sends each entry added through putParameter as
 * an int parameter.
 */
package com.lanlazo.renbedex.camera;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulation of camera settings.
 */
public final class CameraSettings {

  /**
   * Supported video preview sizes.
   */
  List<PreviewSize> supportedPreviewSizes;

  /**
   * Supported picture sizes.
   */
  List<PreviewSize> supportedPictureSizes;

  /**
   * Supported flash modes.
   */
  List<String> supportedFlashModes;

  /**
   * Supported focus modes.
   */
  List<String> supportedFocusModes;

  /**
   * Specified flash mode, one of {@link #supportedFlashModes}.
   */
  String flashMode;

  /**
   * Specified focus mode, one of {@link #supportedFocusModes}.
   */
  String focusMode;

  /**
   * Specified preview size, one of {@link #supportedPreviewSizes}.
   */
  PreviewSize previewSize;

  /**
   * Specified picture size, one of {@link #supportedPictureSizes}.
   */
  PreviewSize pictureSize;

  /**
   * Specified preview format.
   */
  int previewFormat;

  /**
   * Specified photo output format.
   */
  int pictureFormat;

  /**
   * JPEG Quality.
   */
  int jpegQuality;

  /**
   * Rotation; Integer.MIN_VALUE when not set.
   */
  int rotation = Integer.MIN_VALUE;

  /**
   * Set of mostly custom parameters.
   */
  JSONObject extras;

  /**
   * Every list must be non-null, because isEmpty is called on each. An empty list leaves its
   * current value null. Formats and JPEG quality stay 0, and rotation stays unset.
   */
  public CameraSettings(List<PreviewSize> supportedPreviewSizes, List<PreviewSize> supportedPictureSizes,
      List<String> supportedFlashModes, List<String> supportedFocusModes) {
    super();
    this.extras = new JSONObject();
    this.supportedPreviewSizes = supportedPreviewSizes;
    this.supportedPictureSizes = supportedPictureSizes;
    this.supportedFlashModes = supportedFlashModes;
    this.supportedFocusModes = supportedFocusModes;
    if (!supportedFlashModes.isEmpty()) {
      this.flashMode = supportedFlashModes.get(0);

    }

    if (!supportedFocusModes.isEmpty()) {
      this.focusMode = supportedFocusModes.get(0);

    }

    if (!supportedPreviewSizes.isEmpty()) {
      this.previewSize = supportedPreviewSizes.get(0);

    }

    if (!supportedPictureSizes.isEmpty()) {
      this.pictureSize = supportedPictureSizes.get(0);

    }

  }

  /**
   * Copies the supported lists and current values. Rotation is not read, so it stays at the unset
   * sentinel, and extras start empty. The flash mode list can be null on cameras without flash.
   */
  public CameraSettings(Camera.Parameters parameters) {
    super();
    this.extras = new JSONObject();
    this.supportedPreviewSizes = toSizes(parameters.getSupportedPreviewSizes());
    this.supportedPictureSizes = toSizes(parameters.getSupportedPictureSizes());
    this.supportedFlashModes = parameters.getSupportedFlashModes();
    this.supportedFocusModes = parameters.getSupportedFocusModes();
    this.flashMode = parameters.getFlashMode();
    this.focusMode = parameters.getFocusMode();
    this.previewSize = toSize(parameters.getPreviewSize());
    this.pictureSize = toSize(parameters.getPictureSize());
    this.previewFormat = parameters.getPreviewFormat();
    this.pictureFormat = parameters.getPictureFormat();
    this.jpegQuality = parameters.getJpegQuality();
  }

  /**
   * Converts a platform size into the package's own PreviewSize with the same width and height.
   */
  private static PreviewSize toSize(Camera.Size size) {
    return new PreviewSize(size.width, size.height);

  }

  /**
   * Keeps the platform's order, so index 0 matches the camera's first listed size.
   */
  private static List<PreviewSize> toSizes(List<Camera.Size> sizes) {
    ArrayList<PreviewSize> result = new ArrayList<>();
    Iterator<Camera.Size> srcIter = sizes.iterator();
    while (srcIter.hasNext()) {
      Camera.Size size = srcIter.next();
      result.add(new PreviewSize(size.width, size.height));

    }

    return result;
  }

  /**
   * A key that is already present is overwritten. A JSONException is only logged.
   */
  public final void putParameter(String key, int value) {
    try {
      this.extras.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();

    }

  }

}
