// Stand-in for the runtime-protection SDK's secure-camera callback, legacy Camera (obfuscated app.camera.h; not served).
package app.camera;

import android.hardware.Camera;

public interface CameraCallback {
    void onCameraOpened(Camera camera);
    void onError(String message);
}
