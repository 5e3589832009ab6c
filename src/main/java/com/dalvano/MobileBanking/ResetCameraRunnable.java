/*
 * Returns the legacy deposit camera from image review to live capture: it resets capture state,
 * hides and clears the review image, clears the reviewing flag and restarts the preview.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ResetCameraRunnable implements Runnable
{
	private final ActivityMobileDepositCameraLegacy activity;

	ResetCameraRunnable(ActivityMobileDepositCameraLegacy activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.resetCaptureState();
		activity.reviewLayout.setVisibility(View.GONE);
		activity.reviewImage.setImageBitmap(null);
		activity.isReviewing = false;
		activity.startPreview();
	}
}
