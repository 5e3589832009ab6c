/*
 * Persists the capture-mode toggle and applies it to the live overlay: checked stores mode 0 and
 * unchecked stores mode 1 under settings.deposit.cameraMode. The overlay is updated only if it
 * already exists; otherwise the saved value is the only change.
 */
package com.dalvano.vertifi.activities;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class CameraModeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CameraActivity cameraActivity;
	final SharedPreferences preferences;

	CameraModeCheckListener(CameraActivity cameraActivity, SharedPreferences preferences) {
		this.cameraActivity = cameraActivity;
		this.preferences = preferences;
	}

	@Override
	public void onCheckedChanged(CompoundButton cameraModeToggle, boolean cameraManual) {
		SharedPreferences.Editor editor = preferences.edit();
		if (cameraManual) {
			editor.putInt("settings.deposit.cameraMode", 0);

			if (cameraActivity.cameraOverlay != null) {
				cameraActivity.cameraOverlay.setCameraMode(0);
			}
		} else {
			editor.putInt("settings.deposit.cameraMode", 1);

			if (cameraActivity.cameraOverlay != null) {
				cameraActivity.cameraOverlay.setCameraMode(1);
			}
		}
		// apply writes the preference in the background without blocking the click.
		editor.apply();
	}

}
