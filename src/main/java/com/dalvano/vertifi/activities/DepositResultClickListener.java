/*
 * Returns the accepted capture to the caller: puts the color JPEG bytes, the black-and-white PNG
 * bytes and the session's endorsement test result into an intent, then sets RESULT_OK and
 * finishes.
 */
package com.dalvano.vertifi.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class DepositResultClickListener implements View.OnClickListener {

	final CameraActivity activity;

	DepositResultClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent("com.vertifi.deposit.image");
			intent.putExtra("com.vertifi.deposit.image.color", activity.jpegData);
			intent.putExtra("com.vertifi.deposit.image.bw", activity.pngData);
			intent.putExtra("com.vertifi.deposit.rearEndorsementTestResult", activity.session.endorsementTestResult);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} catch(Exception e) {
			// A failure is only logged; the activity is not finished from here.
			e.printStackTrace();
		}
	}

}
