// Stand-in for the check-capture SDK's com.lanlazo.renbedex.utils.Utils (SDK not served).
package com.lanlazo.renbedex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Surface;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Local broadcasts between the capture screen and the camera manager, and device orientation.
 */
public final class Utils {
  private static int cameraId;
  private static int cameraFacing;

  public static void sendMsgToCameraMgr(Context context, int messageId) {
    Intent intent = new Intent("CAMERA__MANAGER_BROADCASTER");
    intent.putExtra("CAM_BROADCAST_MESSAGE_ID", messageId);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  public static void broadcastMsgToRenbeDex(Context context, int messageId) {
    broadcastMsgToRenbeDex(context, messageId, null);
  }

  public static void broadcastMsgToRenbeDex(Context context, int messageId, String param1) {
    Intent intent = new Intent("RENBEDEX_BROADCASTER");
    intent.putExtra("RENBEDEX_BROADCAST_MESSAGE_ID", messageId);
    if (param1 != null) {
      intent.putExtra("RENBEDEX_BROADCAST_MESSAGE_PARAM1", param1);
    }
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  public static void setCameraId(int id) {
    cameraId = id;
  }

  public static void setCameraFacing(int facing) {
    cameraFacing = facing;
  }

  /** Surface.ROTATION_* of the default display. */
  public static int getDeviceRawOrientation(Context context) {
    return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
  }

  /** The display rotation as ActivityInfo.SCREEN_ORIENTATION_*. */
  public static int getDeviceOrientation(Context context) {
    switch (getDeviceRawOrientation(context)) {
      case Surface.ROTATION_90:
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      case Surface.ROTATION_180:
        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
      case Surface.ROTATION_270:
        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
      default:
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
  }
}
