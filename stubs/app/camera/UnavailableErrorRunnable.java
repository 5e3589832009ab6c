// Stand-in for the runtime-protection SDK (not served): the camera hand-over timed out; reports the camera unavailable.
package app.camera;

class UnavailableErrorRunnable implements Runnable {
    private final CameraProtector protector;
    private final int session;
    private final ListenerHolder listener;

    UnavailableErrorRunnable(CameraProtector protector, int session, ListenerHolder listener) {
        this.protector = protector;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (session == protector.sessionId && !protector.cameraHeld && protector.pendingAction != null) {
            protector.pendingAction = null;
            listener.notifyError("CAMERA UNAVAILABLE");
        }
    }
}
