/*
 * Sends each location fix to the server while card-control subscribers are stored in preferences,
 * and stops the location service once there are none. From the GPSLocation extra and the stored
 * device id, it builds a device record holding coordinates and the subscriber ids. It puts that
 * record through MobileBankingService to the web API path held in a string resource. A successful
 * reply is ignored and a failure is only logged.
 */
package com.dalvano.MobileBanking.Services.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Data.Models.CardControlDeviceLocationState;
import com.dalvano.MobileBanking.Services.CardControlMyLocationService;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.util.Set;

import org.jhfcu.MobileBanking.R;

public class CardControlMyLocationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Set<String> subscribeQuickAccess = AppPreferences.getQuickAccessAccounts(context, "CardControlSubscribers");

        // A null or empty subscriber set takes the else branch and stops the location service
        // instead of sending anything.
        if (subscribeQuickAccess != null && subscribeQuickAccess.size() > 0) {

            Bundle bundleExtra = intent.getExtras();
            if (bundleExtra != null) {
                Location location = bundleExtra.getParcelable("GPSLocation");
                String deviceId = AppPreferences.getDeviceGuid(context);
                // A broadcast without extras, without a fix, or arriving before a device id is
                // stored is dropped silently, and the service keeps running.
                if (location != null && deviceId != null && !deviceId.isEmpty()) {
                    String printUrl = context.getString(R.string.WebApi_PutCardControlUpdateDeviceLocation);
                    CardControlDevice deviceObject = new CardControlDevice();
                    deviceObject.setDeviceUniqueId(deviceId);
                    deviceObject.setLongitude(location.getLongitude());
                    deviceObject.setLatitude(location.getLatitude());
                    // Fixed accuracy value sent with every update
                    deviceObject.setAccuracy(1.2);
                    // Subscriber ids are copied in the set's iteration order; for example, three
                    // stored ids give a three-element array.
                    String[] idData = subscribeQuickAccess.toArray(new String[subscribeQuickAccess.size()]);

                    deviceObject.setSubscribers(idData);
                    MobileBankingService serviceUserInfo = new MobileBankingService();
                    // The reply is parsed as CardControlDeviceLocationState, but nothing reads it
                    // on success.
                    serviceUserInfo.putObject(context, printUrl, CardControlDeviceLocationState.class, deviceObject, new LocationUpdateCallback());

                }
            }
        } else {
            // STOP service if not have any subscribers
            Intent stopWorksIntent = new Intent(context,
                    CardControlMyLocationService.class);
            context.stopService(stopWorksIntent);
        }
    }

    /**
     * onStart and onSuccess2 are empty, so only a failure has an effect: its error is logged with
     * a fixed card-control prefix.
     */
    private class LocationUpdateCallback extends ServiceCallback<CardControlDeviceLocationState> {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess2(CardControlDeviceLocationState insertRequest) {
        }

        @Override
        public void onFailure(String error) {
            String message = "::CARD-CONTROL::UPDATE-LOCATION-FAILED::" + error;
            AppLogger.logError(message);
        }
    }
}
