/*
 * Collects the pieces of one status report: occurrence counts for permissions, features, cameras
 * and protections, status codes keyed by name, system or non-system flags, and sets of
 * permissions, features and package keys. Package-private add and count methods fill it, and each
 * call merges into what is already held rather than clearing it.
 */
package app.camera;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class StatusTracker {

	/**
	 * Each count map holds one CountEntry per distinct key, which increment updates in place.
	 */
	private final HashMap<String, CountEntry> permissionCounts = new HashMap<>();
	private final HashMap<String, CountEntry> featureCounts = new HashMap<>();
	private final HashMap<String, CountEntry> cameraCounts = new HashMap<>();
	private final HashMap<String, CountEntry> protectionCounts = new HashMap<>();
	private final HashMap<String, StatusCode> statuses = new HashMap<>();
	private final HashMap<String, StatusCode> systemStatuses = new HashMap<>();
	private final HashSet<String> permissions = new HashSet<>();
	private final HashSet<String> packageNames = new HashSet<>();
	private final HashSet<String> features = new HashSet<>();

	StatusTracker() {}

	void countPermission(String permission) {
		increment(permissionCounts, permission);
	}

	void countFeature(String feature) {
		increment(featureCounts, feature);
	}

	void countCamera(String camera) {
		increment(cameraCounts, camera);
	}

	void countProtection(String protection) {
		increment(protectionCounts, protection);
	}

	// A value of 1 marks a system entry, anything else a non-system one.
	void addSystemStatuses(HashMap<String, Integer> systemStatuses) {
		int statusCode;
		for (String statusKey : systemStatuses.keySet()) {
			// Unboxing throws NullPointerException if a key maps to null. Example: {"x": 1} stores
			// SYSTEM (0x5000F) for x, while {"y": 0} stores NON_SYSTEM (0x50010).
			statusCode = systemStatuses.get(statusKey);
			if (statusCode == 1) {
				this.systemStatuses.put(statusKey, new StatusCode(0x5000F));
			} else {
				this.systemStatuses.put(statusKey, new StatusCode(0x50010));
			}
		}
	}

	void addStatuses(HashMap<String, Integer> statuses) {
		for (String statusKey : statuses.keySet()) {
			// The raw number is wrapped as it is, even when StatusCode has no name for it; a later
			// call with the same key replaces the earlier code, and a null value throws on
			// unboxing.
			this.statuses.put(statusKey, new StatusCode(statuses.get(statusKey)));
		}
	}

	void addPermissions(HashSet<String> permissions) {
		for (String permequest : permissions) {
			this.permissions.add(permequest);
		}
	}

	void addFeatures(HashSet<String> features) {
		for (String feature : features) {
			this.features.add(feature);
		}
	}

	void addPackages(Collection<IntentVerifier> signatuest) {
		for (IntentVerifier sig : signatuest) {
			// Only each verifier's keyId is kept, and the set drops repeats.
			this.packageNames.add(sig.keyId);
		}
	}

	// Starts a new entry at one, or bumps the count of an existing one.
	private void increment(HashMap<String, CountEntry> counts, String key) {
		if (counts.containsKey(key)) {
			// The entry is changed in place, so three calls with the same key leave one entry
			// whose count is 3.
			counts.get(key).count += 1;
		} else {
			counts.put(key, new CountEntry(key));
		}
	}

}
