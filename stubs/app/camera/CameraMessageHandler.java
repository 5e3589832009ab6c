// Stand-in for the runtime-protection SDK's protection-thread handler (not served): runs the commands and the
// protector's own timed messages on the CameraProtector thread.
package app.camera;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class CameraMessageHandler extends Handler {

    private final CameraProtector protector;

    CameraMessageHandler(CameraProtector protector) {
        this.protector = protector;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case Dispatcher.START: protector.startProtection((ResultPoster) msg.obj, msg.arg1, msg.arg2); break;
            case Dispatcher.STATUS: protector.reportStatus((ResultDispatcher) msg.obj); break;
            case Dispatcher.STOP: protector.shutdownProtection((CallbackDispatcher) msg.obj); break;
            case Dispatcher.RADIO: protector.setRadioDisabled((CallbackHolder) msg.obj, msg.arg1, msg.arg2); break;
            case Dispatcher.CAMERA_PROTECTION: protector.startCameraProtection((ListenerHolder) msg.obj, msg.arg1, msg.arg2); break;
            case Dispatcher.CAMERA: protector.requestCamera(msg.arg1, (CameraResultDispatcher) msg.obj); break;
            case 196611: protector.onTick(msg.arg1); break;
            case 196612: protector.killTrackedApp((String[]) msg.obj, msg.arg1); break;
            case 196617: protector.refreshCameraState((ResultPoster) msg.obj); break;
            case 196627: protector.acquireCamera((ListenerHolder) msg.obj); break;
            case 196618: protector.onCameraAcquired(msg.arg1); break;
            case 196619: protector.broadcast((Intent) msg.obj); break;
            case 262145: protector.scheduleStatusBroadcast(msg.arg1); break;
            default: super.handleMessage(msg);
        }
    }
}
