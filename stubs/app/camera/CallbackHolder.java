// Stand-in for the runtime-protection SDK (not served): hands a Callback's result to the main thread.
package app.camera;

import android.os.Handler;

class CallbackHolder {
    private final Callback callback;
    private final Handler handler;

    CallbackHolder(Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    void notifySuccess() {
        handler.post(callback::onSuccess);
    }

    void notifyError(String message) {
        handler.post(() -> callback.onError(message));
    }
}
