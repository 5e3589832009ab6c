// Stand-in for the runtime-protection SDK (not served): yields the camera once a pending hand-over has completed.
package app.camera;

class CaptureCallbackRunnable implements Runnable {
    private final CameraProtector protector;
    private final int session;
    private final CallbackHolder callback;

    CaptureCallbackRunnable(CameraProtector protector, int session, CallbackHolder callback) {
        this.protector = protector;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (session == protector.sessionId) protector.yieldCamera(callback);
        else callback.notifyError("CAMERA UNAVAILABLE");
    }
}
