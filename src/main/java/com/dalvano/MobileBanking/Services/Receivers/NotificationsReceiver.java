/*
 * A registerable receiver that hands each broadcast to a callback given at construction, so a
 * caller can handle notifications without subclassing. If the callback is null, broadcasts are
 * ignored.
 */
package com.dalvano.MobileBanking.Services.Receivers;

import android.content.Context;
import android.content.Intent;

public class NotificationsReceiver extends AbstractReceiver {
    public interface Callback{
        void onNotification(Context context, Intent intent);
    }

    private Callback callback;
    public NotificationsReceiver(Callback callback){
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(this.callback != null)
            this.callback.onNotification(context, intent);
    }
}
