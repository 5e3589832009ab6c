/*
 * Wraps a BroadcastReceiver with a registered flag, so that repeated register and unregister calls
 * neither register it twice nor unregister a receiver that was never registered. Subclasses supply
 * onReceive.
 */
package com.dalvano.MobileBanking.Services.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public abstract class AbstractReceiver extends BroadcastReceiver {

    private boolean registered;

    private boolean doUnregister(Context context){
        context.unregisterReceiver(this);
        registered = false;
        return true;
    }

    /**
     * When already registered, returns null without registering again. Otherwise returns what
     * registerReceiver returns: the current sticky intent matching the filter, or null.
     */
    public final Intent register(Context context, IntentFilter intentFilter){
        try{
            // From Android 13 a receiver must be marked; these only take the app's own broadcasts.
            return registered ? null : Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED) : context.registerReceiver(this, intentFilter);
        } finally {
            registered = true;
        }
    }

    public boolean unregister(Context context) {
        // The && short-circuit means unregisterReceiver runs only while the flag is set; otherwise
        // this returns false.
        return registered && doUnregister(context);
    }

}
