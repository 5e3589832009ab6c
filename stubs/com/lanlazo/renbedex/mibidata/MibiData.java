// Stand-in for the check-capture SDK's com.lanlazo.renbedex.mibidata.MibiData (SDK not served).
package com.lanlazo.renbedex.mibidata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The capture's telemetry, collected as one JSON object and embedded in the returned JPEG.
 */
public final class MibiData {
  private static MibiData instance;
  private final JSONObject data = new JSONObject();
  private final StringBuilder events = new StringBuilder();

  public static synchronized MibiData getInstance() {
    if (instance == null) {
      instance = new MibiData();
    }
    return instance;
  }

  private void put(String key, Object value) {
    try {
      data.put(key, value);
    } catch (JSONException ignored) {
    }
  }

  public void addEvent(String event) {
    events.append(events.length() == 0 ? "" : ",").append(event);
  }

  public void setAppVersion(String v) { put("AppVersion", v); }
  public void setVideoMode(String v) { put("VideoMode", v); }
  public void setDocumentType(String v) { put("DocumentType", v); }
  public void setTorchState(String v) { put("Torch", v); }
  public void setSdkVersion(String v) { put("SDKVersion", v); }
  public void setSdkVersionLabel(String v) { put("SDKVersionLabel", v); }
  public void setOrientation(String v) { put("Orientation", v); }
  public void setResultCode(String v) { put("ResultCode", v); }
  public void setDetectorVersion(String v) { put("DetectorVersion", v); }
  public void setImageWidth(int v) { put("ImageWidth", v); }
  public void setImageHeight(int v) { put("ImageHeight", v); }
  public void setHighResSupported(boolean v) { put("HighResSupported", v); }
  public void setLowResSupported(boolean v) { put("LowResSupported", v); }
  public void setAutoFocusSupported(boolean v) { put("AutoFocusSupported", v); }
  public void setVideoFocusSupported(boolean v) { put("VideoFocusSupported", v); }
  public void setPictureFocusSupported(boolean v) { put("PictureFocusSupported", v); }
  public void setWarnings(JSONArray v) { put("Warnings", v); }
  public void setParameters(JSONObject v) { put("Parameters", v); }
  public void setChangedParameters(JSONObject v) { put("ChangedParameters", v); }

  public void removeParameter(String key) {
    JSONObject parameters = data.optJSONObject("Parameters");
    if (parameters != null) {
      parameters.remove(key);
    }
  }

  public String getMibiData() throws MibiDataException {
    try {
      data.put("Events", events.toString());
      return data.toString();
    } catch (JSONException e) {
      throw new MibiDataException(e.getMessage());
    }
  }
}
