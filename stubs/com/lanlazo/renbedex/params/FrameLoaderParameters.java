// Stand-in for the check-capture SDK's com.lanlazo.renbedex.params.FrameLoaderParameters (SDK not served).
package com.lanlazo.renbedex.params;

import android.content.pm.ActivityInfo;

import org.json.JSONObject;

/**
 * Where an injected test image comes from: Path, FileType, FileLocation (1 assets, 0 file),
 * GeneratorType (0 drawn preview, 1 injected frames) and Orientation.
 */
public class FrameLoaderParameters {
  private final JSONObject params;

  public FrameLoaderParameters(JSONObject params) {
    this.params = params;
  }

  public int getOrientation() {
    return params.optInt("Orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  }

  public int getGeneratorType() {
    return params.optInt("GeneratorType", 0);
  }

  public String getPath() {
    return params.optString("Path", "");
  }

  public int getFileType() {
    return params.optInt("FileType", 0);
  }

  public int getFileLocation() {
    return params.optInt("FileLocation", 0);
  }
}
