/*
 * Maps numeric status codes to readable names and back, and wraps one code so that printing it
 * gives its name. Both static tables are built once when the class loads; the reverse table is
 * derived from the forward one, and a code without a name prints as UNKNOWN.
 */
package app.camera;

import android.util.SparseArray;

import java.util.HashMap;

public class StatusCode {

	public final int code;

	public static final SparseArray<String> statusNames = buildStatusNames();
	/**
	 * Must stay declared after statusNames: static fields initialise in text order, and
	 * buildStatusCodes reads statusNames, which would still be null if this field came first.
	 */
	public static final HashMap<String, Integer> statusCodes = buildStatusCodes();

	public StatusCode(int i) {
		code = i;
	}

	private static SparseArray<String> buildStatusNames() {
		SparseArray<String> statusNames = new SparseArray<>();
		statusNames.put(0x50001, "ENABLED");
		statusNames.put(0x50002, "DISABLED");
		statusNames.put(0x50003, "RUNNING");
		statusNames.put(0x50004, "UNAVAILABLE");
		statusNames.put(0x50005, "NO_ACCESS");
		statusNames.put(0x50006, "YES");
		statusNames.put(0x50007, "NO");
		statusNames.put(0x50008, "NO WIFI");
		statusNames.put(0x50009, "SIGNATURE INVALID");
		statusNames.put(0x5000A, "SIGNATURE EXPIRED");
		statusNames.put(0x5000B, "SIGNATURE TYPE UNKNOWN");
		statusNames.put(0x5000C, "APP UNTRUSTED");
		statusNames.put(0x5000D, "ENABLED_SYSTEM");
		statusNames.put(0x5000E, "ENABLED_NON_SYSTEM");
		statusNames.put(0x5000F, "SYSTEM");
		statusNames.put(0x50010, "NON_SYSTEM");
		statusNames.put(0x500FF, "UNKNOWN");

		statusNames.put(0x50011, "NO CAMERA EXISTS");
		statusNames.put(0x50012, "CAMERA UNAVAILABLE");
		statusNames.put(0x50013, "CAMERA YIELDING");
		statusNames.put(0x50014, "CAMERA NOT YIELDING");
		statusNames.put(0x50015, "CAMERA NOT CONTROLLED");
		statusNames.put(0x50016, "CAMERA DISABLED");
		statusNames.put(0x50017, "CAMERA NO FRONT");
		statusNames.put(0x50018, "CAMERA UNKNOWN");

		statusNames.put(0x5001B, "PROTECTION RUNNING");
		statusNames.put(0x5001C, "PROTECTION NOT RUNNING");
		statusNames.put(0x5001D, "NOT PRESENT");

		// SparseArray keeps its keys sorted, so putting 0x50019 and 0x5001A after 0x5001D changes
		// neither lookups nor the order keyAt returns.
		statusNames.put(0x50019, "CAMERA PROTECTION RUNNING");
		statusNames.put(0x5001A, "CAMERA PROTECTION NOT RUNNING");

		return statusNames;
	}

	// Reverse lookup from a status name to its code.
	private static HashMap<String, Integer> buildStatusCodes() {
		HashMap<String, Integer> statusCodes = new HashMap<>();

		int codeIndex, len = statusNames.size();
		// keyAt walks the keys in ascending order, so if two codes shared a name, the higher code
		// would win here; for example "NO WIFI" maps back to 0x50008.
		for (codeIndex = 0; codeIndex < len; codeIndex += 1) {
			Integer code = statusNames.keyAt(codeIndex);
			statusCodes.put(statusNames.get(code), code);
		}
		
		return statusCodes;
	}

	@Override
	public String toString() {
		String status = statusNames.get(code);
		if(status != null){
			return status;
		}
		// Example: code 0x50003 prints RUNNING, while a code missing from the table, such as
		// 0x60000, prints the name stored under 0x500FF.
		return statusNames.get(0x500FF);
	}

}
