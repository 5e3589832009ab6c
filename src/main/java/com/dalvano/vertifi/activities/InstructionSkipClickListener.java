/*
 * Continue button handler: finishes the instruction screen with result code 1
 * (Activity.RESULT_FIRST_USER, not RESULT_OK), replacing the canceled preset.
 */
package com.dalvano.vertifi.activities;

import android.view.View;

class InstructionSkipClickListener implements View.OnClickListener {

	final CameraInstructionActivity activity;

	InstructionSkipClickListener(CameraInstructionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(1);
		activity.finish();
	}
}
