/*
 * Moves results onto a handler's thread: postCompletion and postMessage each wrap this poster in a
 * task and post it, and that task later calls the listener's onSuccess or onError there. The
 * handler comes from the given Dispatcher, or from Controller when no Dispatcher was given.
 */
package app.camera;

import android.os.Handler;

public class ResultPoster {

	private final Dispatcher target;
	final Callback listener;
	final String[] names;

	ResultPoster(Callback listener, String[] names, Dispatcher target) {
		this.listener = listener;
		this.target = target;
		this.names = names;
	}

	// Falls back to the shared handler when no target was given.
	private Handler resolveHandler() {
		if (target == null) {
			return Controller.getInstance().handler;
		} else {
			return target.handler;
		}
	}

	void postCompletion() {
		CompleteTask dispatchRunnable = new CompleteTask(this);
		Handler uiHandler = resolveHandler();
		uiHandler.post(dispatchRunnable);
	}

	void postMessage(String message) {
		MessageTask dispatchRunnable = new MessageTask(this, message);
		Handler uiHandler = resolveHandler();
		uiHandler.post(dispatchRunnable);
	}

}
