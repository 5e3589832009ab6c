/*
 * Callback contract notified with a StatusSnapshot through onStatus.
 */
package app.camera;

public interface StatusObserver {

	public void onStatus(StatusSnapshot snapshot);

}
