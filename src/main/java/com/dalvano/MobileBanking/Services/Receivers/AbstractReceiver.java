package com.dalvano.MobileBanking.Services.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class AbstractReceiver extends BroadcastReceiver {

    private boolean registered;

    private boolean doUnregister(Context context){
        context.unregisterReceiver(this);
        registered = false;
        return true;
    }

    public final Intent register(Context context, IntentFilter intentFilter){
        try{
            return !registered ? context.registerReceiver(this, intentFilter) : null;
        } finally {
            registered = true;
        }
    }

    /**
     * Returns false without touching the context unless a registration is recorded.
     */
    public boolean unregister(Context context) {
        return registered && doUnregister(context);
    }

}
