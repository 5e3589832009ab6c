/*
 * Saves the "do not show again" checkbox from CameraInstructionActivity into default preferences,
 * inverted. Checked stores false under the current side's show key, and unchecked stores true. The
 * side is read from activity.isFront on every change.
 */
package com.dalvano.vertifi.activities;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class InstructionCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CameraInstructionActivity activity;
	final SharedPreferences preferences;

	InstructionCheckListener(CameraInstructionActivity activity, SharedPreferences preferences) {
		this.activity = activity;
		this.preferences = preferences;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences.Editor editor = preferences.edit();
		if (!isChecked) {
			editor.putBoolean(activity.isFront ? "settings.deposit.showFrontInstruction" : "settings.deposit.showBackInstruction", true);
		} else {
			editor.putBoolean(activity.isFront ? "settings.deposit.showFrontInstruction" : "settings.deposit.showBackInstruction", false);
		}
		// apply commits in the background, so toggling doesn't block the UI.
		editor.apply();
	}

}
