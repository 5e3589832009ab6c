/*
 * On every broadcast it receives, obtains the service connector singleton, which binds the banking
 * service the first time it is created. It then starts the location service with a fixed action
 * string. If Android refuses that start with IllegalStateException, the error is logged under a
 * BOOT-COMPLETE tag instead of escaping the receiver.
 */
package com.dalvano.MobileBanking.Services.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvano.MobileBanking.Services.CardControlMyLocationService;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppLogger;

public class BootCompleteReceiver extends BroadcastReceiver {
    private void startLocationService(Context context) {
        try {
            Intent intent = new Intent(context, CardControlMyLocationService.class);
            intent.setAction("com.dalvano.android.GPS_LOCATION_CHANGED");
            context.startService(intent);
        } catch (IllegalStateException e) {
            AppLogger.logErrorWithTag("BOOT-COMPLETE", e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MobileBankingConnector.getInstance(context.getApplicationContext());
        startLocationService(context);
    }
}
