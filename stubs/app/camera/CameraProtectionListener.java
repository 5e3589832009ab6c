// Stand-in for the runtime-protection SDK's camera-protection listener (obfuscated app.camera.i; not served).
package app.camera;

public interface CameraProtectionListener {
    void onCameraProtected();
    void onCameraUnavailable(String message, String[] packages);
    void onError(String message);
}
