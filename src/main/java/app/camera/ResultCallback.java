/*
 * Callback contract that receives one StatusSnapshot as its result.
 */
package app.camera;

public interface ResultCallback {

	public void onResult(StatusSnapshot snapshot);

}
