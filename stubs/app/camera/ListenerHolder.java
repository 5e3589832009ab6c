// Stand-in for the runtime-protection SDK (not served): hands a camera-protection result to the main thread.
package app.camera;

import android.os.Handler;

class ListenerHolder {
    private final CameraProtectionListener listener;
    private final Handler handler;

    ListenerHolder(CameraProtectionListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    void notifySuccess() {
        handler.post(listener::onCameraProtected);
    }

    void notifyErrorWithPermissions(String message, String[] packages) {
        handler.post(() -> listener.onCameraUnavailable(message, packages));
    }

    void notifyError(String message) {
        handler.post(() -> listener.onError(message));
    }
}
