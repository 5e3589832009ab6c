// Stand-in for the check-capture SDK's com.lanlazo.renbedex.params.CameraParamMgr (SDK not served).
package com.lanlazo.renbedex.params;

import org.json.JSONObject;

/**
 * The camera settings of a job. Pictures are always still-camera captures; capture mode 2 takes
 * them automatically, 1 on the shutter.
 */
public class CameraParamMgr extends BaseParamMgr {
  public CameraParamMgr(JSONObject params) {
    super(params);
  }

  public boolean isCurrentModeVideo() {
    return false;
  }

  public int getCaptureMode() {
    return params.optInt("RenbeDexCaptureMode", 2);
  }

  public String getRawDocumentType() {
    return params.optString("RenbeDexDocumentType", "");
  }

  public int getUseFrontCamera() {
    return params.optInt("RenbeDexUseFrontCamera", 0);
  }

  public String getMDVersion() {
    return "";
  }

  public String getMIPVersion() {
    return "";
  }

  /** Null unless the job names an image to inject in "RenbeDexImageInjection". */
  public FrameLoaderParameters getImageInjectionParams() {
    JSONObject injection = params.optJSONObject("RenbeDexImageInjection");
    return injection == null ? null : new FrameLoaderParameters(injection);
  }

  /** 0 landscape, 1 or 2 portrait. Checks are captured in landscape. */
  public int getRequestedOrientation() {
    return params.optInt("RenbeDexRequestedOrientation", 0);
  }

  public int getImageQuality() {
    return params.optInt("RenbeDexImageQuality", 90);
  }
}
