/*
 * Builds a local notification from each incoming message. onMessageReceived sends the data payload
 * and the notification payload, when present, through showNotification, which fills in the title,
 * channel, style, color and tap action. createPendingIntent chooses the tap action from
 * SessionState.loggedIn and from whether a deeplink is present. As a result, the login state when
 * the message arrives, not when it is tapped, decides where the user lands.
 */
package com.dalvano.MobileBanking.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ActivityMobileBankingSplash;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.jhfcu.MobileBanking.R;

/**
 * Turns each incoming push into a local notification. All of them use id 0, so a newer alert
 * replaces the one showing. As the one service registered for Firebase messaging events, it also
 * gets the new tokens, which FirebaseTokenService posts.
 */
public class AlertsMessagingService extends FirebaseTokenService
{
    /**
     * There are three outcomes. If logged in with no deeplink, it opens ActivityMobileBanking,
     * reusing the instance when it is on top. If logged in with a deeplink, it sends an
     * IntentFilterPushNotification broadcast limited to this package. If logged out, it opens the
     * splash activity with the Deeplink extra. Every branch uses request code 0.
     */
    private PendingIntent createPendingIntent(String deeplink)
    {
        Intent intent;
        PendingIntent pendingIntent;

        if (SessionState.loggedIn)
        {
            if (deeplink == null || deeplink.isEmpty())
            {
                intent = new Intent(this, ActivityMobileBanking.class);
                intent.putExtra("Deeplink", deeplink);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
            else
            {
                intent = new Intent("IntentFilterPushNotification");
                intent.setPackage(getPackageName());
                intent.putExtra("Deeplink", deeplink);
                // FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent, so the new
                // Deeplink extra is the one delivered. FLAG_IMMUTABLE gives the mutability flag
                // that newer platform levels require.
                pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }
        else
        {
            intent = new Intent(this, ActivityMobileBankingSplash.class);
            intent.putExtra("Deeplink", deeplink);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return pendingIntent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // A message can carry both payloads, and each one is shown. Because both post under the
        // same id, the notification-payload one replaces the data one.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0)
        {
            this.showDataMessage(remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null)
        {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            this.showNotificationMessage(notification);
        }
    }

    private void showNotificationMessage(RemoteMessage.Notification notification)
    {
        // Passes a null deeplink, so the tap action always comes from the branches of
        // createPendingIntent that have no deeplink.
        this.showNotification(notification.getTitle(), notification.getBody(), null, null);
    }

    private void showDataMessage(Map<String, String> data)
    {
        final String title = data.get("title");
        final String message = data.get("body");
        // The payload color is prefixed with "#" so that Color.parseColor receives a value such as
        // "#1E88E5". A missing color key turns into "#null", which fails to parse and is handled
        // by the catch in showNotification.
        final String color = "#" +  data.get("color");
        final String deeplink = data.get("deeplink");

        this.showNotification(title, message, color, deeplink);
    }

    private void showNotification(String title, String message, String color, String deeplink)
    {
        NotificationManager manager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        if (manager != null)
        {
            PendingIntent intent = createPendingIntent(deeplink);
            // A null or empty title falls back to the app name.
            if (title == null || title.isEmpty())
                title = getString(R.string.ApplicationName);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder;

            // From Android O onward, notifications post only through a channel. Registering the
            // "default" id again on each message does not create a duplicate channel. On those
            // versions the sound comes from the channel, which is why setSound runs only in the
            // older branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                String version = getString(R.string.ApplicationName);
                String desc = getString(R.string.ApplicationName);
                NotificationChannel channel = new NotificationChannel("default", version, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(desc);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(this, channel.getId());
            }
            else
            {
                builder = new NotificationCompat.Builder(this, "default");
                builder.setSound(defaultSound);
            }

            builder.setSmallIcon(R.drawable.ic_notification_default);
            builder.setLargeIcon(bitmap);
            builder.setContentTitle(title);
            builder.setContentText(message);

            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.setBigContentTitle(title);
            style.bigText(message);
            builder.setStyle(style);

            builder.setContentIntent(intent);
            builder.setAutoCancel(true);

            // A color that fails to parse is logged, and the notification still posts with the
            // default accent.
            try
            {
                builder.setColor(Color.parseColor(color));
            }
            catch (Exception e)
            {
                AppLogger.logError(e.getMessage());
            }

            manager.notify(0, builder.build());
        }
    }
}
