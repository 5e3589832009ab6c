/*
 * Callback pair notified when a service binding connects or drops.
 */
package com.dalvano.MobileBanking.Services.Connections;

public interface IConnectionListener {
    void onConnected();
    void onDisconnected();
}
