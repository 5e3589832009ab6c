// Stand-in for the runtime-protection SDK's secure-camera callback, camera2 (obfuscated app.camera.n; not served).
package app.camera;

import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;

public interface CameraDeviceCallback {
    void onCameraDeviceOpened(CameraDevice camera);
    void onCameraOpened(Camera camera);
    void onError(String message);
}
