// Stand-in for the runtime-protection SDK (not served): hands the stop report or its error to the main thread.
package app.camera;

import android.os.Handler;

class CallbackDispatcher {
    private final ReportListener listener;
    private final Handler handler;

    CallbackDispatcher(ReportListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    void postResult(StatusTracker report) {
        handler.post(() -> listener.onReport(report));
    }

    void postError(String message) {
        handler.post(() -> listener.onError(message));
    }
}
