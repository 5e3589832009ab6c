/*
 * Reprocesses the image only when the user lifts off the brightness slider, not on each progress
 * change. Each release starts a new BitmapProcessTask, which disables the slider until it
 * finishes.
 */
package com.dalvano.vertifi.activities;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

	final CameraActivity activity;

	ProgressSeekListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		new BitmapProcessTask(this).execute();
	}
}
