// Stand-in for the runtime-protection SDK's main-thread bus (not served). Its handler takes the protection thread's
// handler (65537) and the device-state snapshots sent when a state changes (65538).
package app.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class EventBus {

    private static EventBus instance;

    public final Handler mainHandler;
    public volatile StatusSnapshot lastSnapshot;

    private EventBus() {
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 65537) {
                    Controller.getInstance().attach((Handler) msg.obj);
                } else if (msg.what == 65538) {
                    lastSnapshot = (StatusSnapshot) msg.obj;
                }
            }
        };
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) instance = new EventBus();
        return instance;
    }
}
