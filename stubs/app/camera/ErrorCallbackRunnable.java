// Stand-in for the runtime-protection SDK (not served): once a trusted app has handed over the camera, takes it for the listener.
package app.camera;

class ErrorCallbackRunnable implements Runnable {
    private final CameraProtector protector;
    private final int session;
    private final ListenerHolder listener;

    ErrorCallbackRunnable(CameraProtector protector, int session, ListenerHolder listener) {
        this.protector = protector;
        this.session = session;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (session == protector.sessionId) protector.acquireCamera(listener);
    }
}
