// Stand-in for the runtime-protection SDK's result listener (obfuscated app.camera.g; not served).
package app.camera;

public interface Callback {
    void onSuccess();
    void onError(String message);
}
