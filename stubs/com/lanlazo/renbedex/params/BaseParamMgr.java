// Stand-in for the check-capture SDK's com.lanlazo.renbedex.params.BaseParamMgr (SDK not served).
package com.lanlazo.renbedex.params;

import org.json.JSONObject;

/**
 * Reads the job settings. The settings the app passed are the ones changed from the defaults.
 */
public class BaseParamMgr {
  private static JSONObject changedValues;
  protected final JSONObject params;

  public BaseParamMgr(JSONObject params) {
    this.params = params;
    changedValues = params;
  }

  public String getAppVersion() {
    return params.optString("AppVersion", "");
  }

  public static JSONObject getChangedValues() {
    return changedValues;
  }
}
