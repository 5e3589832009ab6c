/*
 * Relaunches the main banking activity when a notification arrives, forwarding the notification's
 * "Deeplink" string extra.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.content.Intent;

import com.dalvano.MobileBanking.Services.Receivers.NotificationsReceiver;

class DeeplinkCallback implements NotificationsReceiver.Callback {

	final ActivityMobileBanking activity;

	DeeplinkCallback(ActivityMobileBanking activity) {
		this.activity = activity;
	}

	@Override
	public void onNotification(Context context, Intent data) {
		Intent intent = new Intent(context, ActivityMobileBanking.class);
		// NEW_TASK lets a non-activity context start the activity, and SINGLE_TOP hands the intent
		// to an instance already on top instead of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("Deeplink",
				data.getStringExtra("Deeplink"));
		context.startActivity(intent);
	}

}
