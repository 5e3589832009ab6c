// Stand-in for the runtime-protection SDK (not served): a camera request. errorCode is the legacy camera facing
// (-1 none), errorMessage the camera2 id (null none); the opened camera or the error goes to the main thread.
package app.camera;

import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;

class CameraResultDispatcher {
    final int errorCode;
    final String errorMessage;
    private final CameraCallback legacy;
    private final CameraDeviceCallback device;
    private final Handler handler;

    CameraResultDispatcher(CameraCallback legacy, CameraDeviceCallback device, int facing, String cameraId, Handler handler) {
        this.legacy = legacy;
        this.device = device;
        this.errorCode = facing;
        this.errorMessage = cameraId;
        this.handler = handler;
    }

    void onError(String message) {
        handler.post(() -> { if (legacy != null) legacy.onError(message); else device.onError(message); });
    }

    void onCameraOpened(Camera camera) {
        handler.post(() -> { if (legacy != null) legacy.onCameraOpened(camera); else device.onCameraOpened(camera); });
    }

    void onCameraDeviceOpened(CameraDevice camera) {
        handler.post(() -> device.onCameraDeviceOpened(camera));
    }
}
