/*
 * Callback contract for receiving a finished StatusTracker report or an error message.
 */
package app.camera;

public interface ReportListener {

	public void onReport(StatusTracker report);
	public void onError(String message);

}
