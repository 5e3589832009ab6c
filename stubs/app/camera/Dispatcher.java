// Stand-in for the runtime-protection SDK's command object (obfuscated app.camera.p; not served). Each command is a
// message to the protection thread; results come back on handler (the main thread).
package app.camera;

import android.os.Handler;

import java.util.ArrayList;

public class Dispatcher {

    static final int START = 131073, STATUS = 131074, STOP = 131075, RADIO = 131076, CAMERA_PROTECTION = 131077, CAMERA = 131078;

    final Handler handler;
    Handler worker;
    private final ArrayList<Object[]> queued = new ArrayList<>();

    Dispatcher(Handler handler) {
        this.handler = handler;
    }

    synchronized void attach(Handler worker) {
        this.worker = worker;
        for (Object[] m : queued) send((Integer) m[0], (Integer) m[1], (Integer) m[2], m[3]);
        queued.clear();
    }

    private synchronized void send(int what, int arg1, int arg2, Object obj) {
        if (worker == null) queued.add(new Object[]{what, arg1, arg2, obj});
        else worker.sendMessage(worker.obtainMessage(what, arg1, arg2, obj));
    }

    public void startProtection(Callback callback, boolean strict, boolean monitorTrusted) {
        send(START, strict ? 1 : 0, monitorTrusted ? 1 : 0, new ResultPoster(callback, null, this));
    }

    public void getStatus(ResultCallback callback) {
        send(STATUS, 0, 0, new ResultDispatcher(callback, handler));
    }

    public void stopProtection(ReportListener listener) {
        send(STOP, 0, 0, new CallbackDispatcher(listener, handler));
    }

    public void keepWifiOff(Callback callback, boolean off) {
        send(RADIO, off ? -1 : ~1, off ? 1 : 0, new CallbackHolder(callback, handler));
    }

    public void keepBluetoothOff(Callback callback, boolean off) {
        send(RADIO, off ? -1 : ~2, off ? 2 : 0, new CallbackHolder(callback, handler));
    }

    public void startCameraProtection(CameraProtectionListener listener, boolean autoHold, boolean allowTransfer) {
        send(CAMERA_PROTECTION, autoHold ? 1 : 0, allowTransfer ? 1 : 0, new ListenerHolder(listener, handler));
    }

    public void requestCamera(CameraCallback callback, int facing) {
        send(CAMERA, 0, 0, new CameraResultDispatcher(callback, null, facing, null, handler));
    }

    public void requestCamera(CameraDeviceCallback callback, String cameraId) {
        send(CAMERA, 0, 0, new CameraResultDispatcher(null, callback, -1, cameraId, handler));
    }
}
