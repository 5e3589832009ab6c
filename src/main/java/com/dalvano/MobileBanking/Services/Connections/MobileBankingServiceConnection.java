/*
 * Holds the bound service object for callers and forwards binding events to one optional listener,
 * which is cleared after it hears a disconnect.
 */
package com.dalvano.MobileBanking.Services.Connections;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Utilities.WeakBinder;

public class MobileBankingServiceConnection implements ServiceConnection {

    private MobileBankingService service;
    private IConnectionListener listener;

    public final MobileBankingService getService() {
        return this.service;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        // Assumes the binder is a WeakBinder wrapping a MobileBankingService; any other binder
        // makes one of the casts throw ClassCastException.
        this.service = (MobileBankingService) ((WeakBinder) service).getTarget();
        if (this.listener != null)
            this.listener.onConnected();
    }

    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
        if (this.listener != null) {
            this.listener.onDisconnected();
            // After one disconnect the listener is dropped, so callers must call setListener again
            // to hear about the next connect.
            this.listener = null;
        }
    }

    public final void setListener(IConnectionListener listener) {
        this.listener = listener;
    }
}
