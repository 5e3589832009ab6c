/*
 * Sends the device's Firebase push token to the banking web API. registerDeviceToken fetches the
 * token when a Firebase app is configured and the device is not an Amazon device. postAlertsToken
 * then builds the request URL from the stored device GUID and the token, and posts it through the
 * shared connector.
 */
package com.dalvano.MobileBanking.prompts;

import android.content.Context;

import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.jhfcu.MobileBanking.R;

public class PushTokenRegistrar {

    /**
     * Shared by every post, so results and failures are discarded.
     */
    private static ServiceCallback tokenCallback = new NoOpCallback();

    public static void registerDeviceToken(Context context) {
        // Amazon devices skip Firebase token registration entirely.
        // Without a configured Firebase app (no google_app_id) there is no token to register.
        if (!AmazonDeviceCheck.isAmazonDevice() && !FirebaseApp.getApps(context).isEmpty()) {
            String token = FirebaseInstanceId.getInstance().getToken();

            if (token != null) {
                postAlertsToken(context.getApplicationContext(), token);
            }
        }
    }

    public static void postAlertsToken(Context context, String token) {
        String deviceGuid = AppPreferences.getDeviceGuid(context);

        // A missing or empty device GUID or token skips the request, since both are formatted into
        // the URL.
        if (deviceGuid != null && !deviceGuid.isEmpty() && token != null && !token.isEmpty()) {
            MobileBankingConnector connector = MobileBankingConnector.getInstance(context);
            // When the connector reports no connection, the token is simply not sent, and nothing
            // here retries.
            if (connector.isConnected()) {
                String url = context.getString(R.string.WebApi_PostUpdateAlertsToken, deviceGuid, token);
                connector.getService().postRequest(context, url, Boolean.class, tokenCallback);
            }
        }
    }
}
