/*
 * Runnable carrying an error message that, when run on the handler's thread, passes it to the
 * poster listener's onError.
 */
package app.camera;

class MessageTask implements Runnable {

	final ResultPoster dispatcher;
	final String message;

	MessageTask(ResultPoster dispatcher, String message) {
		this.dispatcher = dispatcher;
		this.message = message;
	}

	@Override
	public void run() {
		dispatcher.listener.onError(message);
	}

}
