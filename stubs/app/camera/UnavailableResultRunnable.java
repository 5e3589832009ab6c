// Stand-in for the runtime-protection SDK (not served): a camera request's hand-over timed out; reports the camera unavailable.
package app.camera;

class UnavailableResultRunnable implements Runnable {
    private final CameraProtector protector;
    private final int session;
    private final CameraResultDispatcher dispatcher;

    UnavailableResultRunnable(CameraProtector protector, int session, CameraResultDispatcher dispatcher) {
        this.protector = protector;
        this.session = session;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        if ((session == 0 || session == protector.sessionId) && !protector.cameraHeld && protector.pendingAction != null) {
            protector.pendingAction = null;
            dispatcher.onError("CAMERA UNAVAILABLE");
        }
    }
}
