// Stand-in for the check-capture SDK's com.lanlazo.renbedex.params.SDKConstants (SDK not served).
package com.lanlazo.renbedex.params;

public final class SDKConstants {
  public static final int RESULT_SUCCESS = 0;
  public static final int ERROR_PROCESSING_JOB_PARAMETERS = 1;
}
