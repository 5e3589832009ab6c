/*
 * Wraps a key-to-StatusCode map without copying it; getStatus returns null for an absent key.
 */
package app.camera;

import java.util.HashMap;

public class StatusSnapshot {

	private final HashMap<String, StatusCode> statuses;

	StatusSnapshot(HashMap<String, StatusCode> statuses) {
		this.statuses = statuses;
	}

	public StatusCode getStatus(String key) {
		return statuses.get(key);
	}

}
