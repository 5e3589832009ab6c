// Stand-in for the runtime-protection SDK's static entry (obfuscated app.camera.C; the SDK is not served).
// start creates the main-thread bus, the command object and the protection thread; getInstance returns the command object.
package app.camera;

import android.app.Application;

public class Controller {

    private static Dispatcher instance;

    public static synchronized void start(Application app) {
        if (instance != null) return;
        instance = new Dispatcher(EventBus.getInstance().mainHandler);
        new CameraProtector(app).start();
    }

    public static synchronized Dispatcher getInstance() {
        if (instance == null) throw new IllegalStateException("PROTECTION NOT RUNNING");
        return instance;
    }

    /** Stops all protection: ends the protection thread. */
    public static synchronized void stop() {
        if (instance != null && instance.worker != null) instance.worker.getLooper().quit();
        instance = null;
    }
}
