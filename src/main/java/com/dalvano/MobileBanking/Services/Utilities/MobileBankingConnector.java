/*
 * Keeps one bound connection to MobileBankingService for the whole app. getInstance creates the
 * singleton once and binds with BIND_AUTO_CREATE on the application context, so the service is
 * created if it is not running; later calls return the same object. Callers reach the service, or
 * register a listener, through the connection object, and isConnected reports whether it currently
 * holds a service. release unbinds and drops the instance, so the next getInstance binds afresh.
 */
package com.dalvano.MobileBanking.Services.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.dalvano.MobileBanking.Services.Connections.IConnectionListener;
import com.dalvano.MobileBanking.Services.Connections.MobileBankingServiceConnection;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Utilities.AppLogger;

public class MobileBankingConnector {

    private MobileBankingServiceConnection connection;

    private static volatile MobileBankingConnector instance;

    private MobileBankingConnector() {
    }

    public static void release(Context context){
        if(instance != null){
            // An unbind that Android rejects with IllegalArgumentException, such as one for a
            // connection that is not bound, is logged rather than thrown.
            instance.unbindConnection(context.getApplicationContext());
            instance = null;
        }
    }

    public static synchronized MobileBankingConnector getInstance(Context contextParam){
        if(instance == null){
            instance = new MobileBankingConnector();
            // Binding on the application context ties the connection to the app rather than to the
            // receiver or activity context that was passed in.
            instance.bindConnection(contextParam.getApplicationContext());
        }
        return instance;
    }

    private void bindConnection(Context context) {
        connection = new MobileBankingServiceConnection();
        Intent intent = new Intent(context, MobileBankingService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
    private void  unbindConnection(Context context){
        unbindSafely(context, connection);
    }

    private void  unbindSafely(Context context, ServiceConnection connection){
        try{
            context.unbindService(connection);
        }catch (IllegalArgumentException e){
            AppLogger.logError(e.getMessage());
        }
    }

    public boolean isConnected()
    {
        // True only while the connection holds a service object.
        return connection.getService() != null;
    }

    public final MobileBankingService getService(){
        return connection.getService();
    }
    public final MobileBankingService getClient(){
        // Another name for getService, returning the same object.
        return getService();
    }
    public final void addConnectionListener(IConnectionListener listener){
        connection.setListener(listener);
    }
}
