/*
 * Base messaging service whose only added behavior is token handling. AlertsMessagingService
 * extends it to display incoming messages.
 */
package com.dalvano.MobileBanking.Services;

import com.dalvano.MobileBanking.prompts.PushTokenRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseTokenService extends FirebaseMessagingService
{
    /**
     * Every token passed to onNewToken is forwarded unchanged to PushTokenRegistrar.postAlertsToken.
     */
    private void saveToken(String token)
    {
        PushTokenRegistrar.postAlertsToken(this, token);
    }

    /**
     * Firebase calls this whenever the registration token is issued or changes.
     */
    @Override
    public void onNewToken(String token)
    {
        this.saveToken(token);
    }
}
