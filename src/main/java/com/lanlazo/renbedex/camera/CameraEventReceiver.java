/*
 * Broadcast receiver that turns integer message IDs into calls on CameraManager2. It reads the ID
 * from one of two intent actions and, for the camera action only, one integer parameter. It then
 * dispatches through a switch. Every event is ignored while the manager's running flag is false,
 * and IDs with no case fall through silently.
 */
package com.lanlazo.renbedex.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlazo.renbedex.utils.Utils;

final class CameraEventReceiver extends BroadcastReceiver {
  final CameraManager2 manager;

  CameraEventReceiver(CameraManager2 manager) {
    super();
    this.manager = manager;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (!this.manager.running.get()) {
      return;
    }
    if (context != null && intent != null) {
      // Both start at -1, so an intent with any other action matches no case; a missing ID extra
      // reads as 0, which also matches nothing.
      int msgID = -1;
      int param1 = -1;
      if (intent.getAction().equals("CAMERA__MANAGER_BROADCASTER")) {
        msgID = intent.getIntExtra("CAM_BROADCAST_MESSAGE_ID", 0);
        param1 = intent.getIntExtra("CAM_BROADCAST_MESSAGE_PARAM1", -1);
      } else if (intent.getAction().equals("UI_FRAGMENT_BROADCASTER")) {
        msgID = intent.getIntExtra("UI_FRAGMENT_BROADCAST_MESSAGE_ID", 0);
      }

      switch (msgID) {

        case 20000:
          this.manager.handleInitMessage();
          break;
        case 20001:
          // View creation is only allowed from state 1. The state is 2 while the camera view is
          // built, 5 once it succeeds (broadcast 50001), and back to 1 on failure, broadcasting
          // 50011 with a reason.
          if (CameraManager2.state == 1) {
            try {
              CameraManager2.state = 2;
              this.manager.cameraView = new RenbeDexCamera(this.manager.context, this.manager, this.manager.config);
              CameraManager2.state = 5;
              Utils.broadcastMsgToRenbeDex(this.manager.context, 50001);
            } catch (Exception e) {
              e.printStackTrace();
              CameraManager2.state = 1;
              Utils.broadcastMsgToRenbeDex(this.manager.context, 50011, "RESULT_ERROR_CREATING_CAMERA_VIEW");
              return;
            }
          } else {
            Utils.broadcastMsgToRenbeDex(this.manager.context, 50011, "RESULT_ERROR_SDK_STATE_ERROR");
          }
          break;
        case 20003:
          this.manager.startPreview();
          break;
        case 20006:
          String tag = CameraManager2.TAG;
          this.manager.stopPreview();
          break;
        case 20009:
          this.manager.enableCamera();
          break;
        case 20008:
          this.manager.takePicture();
          break;
        case 20013:
          this.manager.autoFocus();
          break;
        case 20016:
          // param1 stays -1 unless the intent carried the camera broadcaster action.
          this.manager.setZoom(param1);
          break;
        case 20015:
          this.manager.refresh();
          break;
        case 20014:
          this.manager.release();
          break;
        case 20012:
          this.manager.setCameraConfig();
          break;
        case 20004:
          this.manager.returnTakenPicture();
          break;
        case 20011:
          this.manager.returnPreviewFrame();
      }

    }
  }
}
