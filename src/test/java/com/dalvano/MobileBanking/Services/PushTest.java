/*
 * Tests two push paths under Robolectric. A data message handed straight to AlertsMessagingService
 * must post a notification whose title, text and colour come from the message's data, and whose
 * tap starts the splash activity with the deep link. A new Firebase token, delivered to whichever
 * service the manifest registers for the messaging event, must reach BankServer under the device's
 * GUID. The second test needs its setup in order: server started, app pointed at its URL,
 * preferences migrated, device GUID set, connector created and main looper drained, all before the
 * token arrives.
 */
package com.dalvano.MobileBanking.Services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.dalvano.MobileBanking.ActivityMobileBankingSplash;
import com.dalvano.MobileBanking.AppRun;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BankServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
    @Test
    public void aDataMessageBecomesANotificationWhoseTapOpensTheDeepLink() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // SessionState.loggedIn is a static field, so it is set explicitly here; otherwise a value
        // left by an earlier test in the same process could carry over.
        SessionState.loggedIn = false;
        RemoteMessage message = new RemoteMessage.Builder("alerts@fcm.googleapis.com")
                .addData("title", "Low balance").addData("body", "Checking is below $50")
                .addData("color", "C62828").addData("deeplink", "accounts/history").build();

        Robolectric.setupService(AlertsMessagingService.class).onMessageReceived(message);

        // getNotification(0) reads the notification posted under id 0, so this passes only if the
        // service posts with that id.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("Low balance", shadowOf(notification).getContentTitle());
        assertEquals("Checking is below $50", shadowOf(notification).getContentText());
        // The colour data has six hex digits and no alpha, yet the notification is expected to
        // carry it fully opaque, with FF in the alpha byte.
        assertEquals(0xFFC62828, notification.color);
        // Sending the PendingIntent only queues the activity start on the main looper, so the
        // looper is idled before getNextStartedActivity can see it.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMobileBankingSplash.class.getName(), opened.getComponent().getClassName());
        // The extra key is "Deeplink", capitalised, while the message's data key is "deeplink".
        assertEquals("accounts/history", opened.getStringExtra("Deeplink"));
    }

    @Test
    public void aNewTokenIsPostedToTheServer() throws Exception
    {
        // Port 0 lets the server take any free port, and url() gives the address the app is
        // started against.
        BankServer server = BankServer.start(0);
        Context app = AppRun.start(server.url());
        AppPreferences.migrateLegacyPreferences(app);
        AppPreferences.setDeviceGuid(app, "device-1");
        MobileBankingConnector.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();

        // Firebase hands a new token to the service that resolves for MESSAGING_EVENT
        ResolveInfo registered = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // The service class comes from the manifest resolution rather than being named, so the
        // test follows whatever the manifest registers for MESSAGING_EVENT.
        Robolectric.setupService(Class.forName(registered.serviceInfo.name).asSubclass(FirebaseMessagingService.class))
                .handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"));
        // The token is posted on other threads, so this polls up to 1000 times at 10 ms, about ten
        // seconds, until the server holds a token for the device.
        for (int i = 0; i < 1000 && server.alertsToken("device-1").isEmpty(); i++)
        {
            Thread.sleep(10);
        }
        // Cleanup comes before the assertion, so nothing is left running when the assertion fails.
        MobileBankingConnector.release(app);
        server.stop();

        // When polling runs out, alertsToken is still empty and this assertion fails.
        assertEquals("token-1", server.alertsToken("device-1"));
    }
}
