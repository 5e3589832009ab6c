// Stand-in for the runtime-protection SDK (not served): repeats a camera request once the camera is held.
package app.camera;

class ResultDispatchRunnable implements Runnable {
    private final CameraProtector protector;
    private final CameraResultDispatcher dispatcher;

    ResultDispatchRunnable(CameraProtector protector, CameraResultDispatcher dispatcher) {
        this.protector = protector;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        protector.requestCamera(protector.sessionId, dispatcher);
    }
}
