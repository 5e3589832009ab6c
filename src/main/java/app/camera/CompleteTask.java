/*
 * Runnable that, once posted to a handler, reports success through the poster's listener.
 */
package app.camera;

class CompleteTask implements Runnable {

	final ResultPoster dispatcher;

	CompleteTask(ResultPoster dispatcher) {
		this.dispatcher = dispatcher;
	}

	@Override
	public void run() {
		dispatcher.listener.onSuccess();
	}

}
