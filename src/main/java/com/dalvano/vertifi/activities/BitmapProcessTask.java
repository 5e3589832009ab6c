/*
 * Re-renders the processed check image off the UI thread when the brightness slider is released.
 * onPreExecute locks the slider and both buttons, shows the progress bar and reads the slider
 * value. doInBackground runs the image processor with that value, stores its PNG encoding in the
 * activity's pngData, and decodes a downsampled RGB_565 copy for display. onPostExecute shows that
 * copy and restores the controls. All shared state lives on the activity, reached through the seek
 * listener.
 */
package com.dalvano.vertifi.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import java.io.ByteArrayOutputStream;

import app.resources.ScreenMetrics;

class BitmapProcessTask extends AsyncTask<Void, Void, Void> {

	/**
	 * Read on the UI thread in onPreExecute, so the background step never has to touch the slider
	 * view.
	 */
	int progress;
	/**
	 * Stays null if processing or decoding fails; onPostExecute then keeps the image already
	 * shown.
	 */
	Bitmap bitmap = null;

	final ProgressSeekListener seekListener;

	BitmapProcessTask(ProgressSeekListener seekListener) {
		this.seekListener = seekListener;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			// Cleared so process fills it only with this run's errors.
			seekListener.activity.errors.clear();
			Bitmap proc = seekListener.activity.imageProcessor.process(progress, seekListener.activity.errors);

			ByteArrayOutputStream bs = new ByteArrayOutputStream();
			proc.compress(Bitmap.CompressFormat.PNG, 100, bs);
			seekListener.activity.pngData = bs.toByteArray();
			bs.close();

			int imageWidth = proc.getWidth();

			// create bitmap to display in zoomImage
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = false;
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			// Ratio of image width to the screen's pixel width, rounded; e.g. 3240 / (360 * 3) =
			// 3, so one pixel in three is decoded in each direction.
			int factor = Math.round(imageWidth / (ScreenMetrics.screenWidth * ScreenMetrics.density));
			// A ratio rounding to 0 (image narrower than half the screen) falls back to full size.
			opt.inSampleSize = factor < 1 ? 1 : factor;
			bitmap = BitmapFactory.decodeByteArray(seekListener.activity.pngData, 0, seekListener.activity.pngData.length, opt);
		} catch (Exception ex) {
			// Any failure is only logged; pngData may already hold the new PNG if the failure came
			// after it was stored.
			ex.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		seekListener.activity.brightnessSlider.setEnabled(false);
		progress = seekListener.activity.brightnessSlider.getProgress();
		seekListener.activity.setButtonEnabled(seekListener.activity.rejectButton, false);
		seekListener.activity.setButtonEnabled(seekListener.activity.acceptButton, false);

		seekListener.activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(Void result) {
		if (bitmap != null) {
			seekListener.activity.zoomImage.setImageBitmap(bitmap);
		}

		// The slider comes back only when contrast adjustment is on; otherwise its layout is also
		// hidden.
		seekListener.activity.brightnessSlider.setEnabled(seekListener.activity.contrastAdjustment);
		if (seekListener.activity.contrastAdjustment) {
			seekListener.activity.sliderLayout.setVisibility(View.VISIBLE);
		} else {
			seekListener.activity.sliderLayout.setVisibility(View.INVISIBLE);
		}

		seekListener.activity.setButtonEnabled(seekListener.activity.rejectButton, true);
		seekListener.activity.setButtonEnabled(seekListener.activity.acceptButton, true);

		seekListener.activity.progressBar.setVisibility(View.INVISIBLE);
	}

}
