// Stand-in for the runtime-protection SDK (not served): hands a status snapshot to the main thread.
package app.camera;

import android.os.Handler;

class ResultDispatcher {
    private final ResultCallback callback;
    private final Handler handler;

    ResultDispatcher(ResultCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    void postResult(StatusSnapshot snapshot) {
        handler.post(() -> callback.onResult(snapshot));
    }
}
