// Stand-in for the runtime-protection SDK (not served): Wi-Fi state (bit 1 when on) and switching it off.
package app.camera;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.HashSet;

class WifiAccess {
    private final WifiManager wifi;
    private final boolean canReadWifi;
    final boolean canChangeWifi;

    WifiAccess(Application app, HashSet<String> permissions) {
        wifi = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        canReadWifi = permissions.contains(Manifest.permission.ACCESS_WIFI_STATE);
        canChangeWifi = permissions.contains(Manifest.permission.CHANGE_WIFI_STATE);
    }

    private boolean isOn() {
        return wifi != null && canReadWifi && wifi.isWifiEnabled();
    }

    int getWifiEnabledState() {
        return isOn() ? 1 : 0;
    }

    @SuppressWarnings("deprecation")
    void setWifiEnabled(boolean enabled) {
        if (wifi == null || !wifi.setWifiEnabled(enabled)) throw new IllegalStateException("NO_ACCESS");
    }

    int getWifiAccessState() {
        if (wifi == null) return 0x50008;
        if (!canReadWifi) return 0x50005;
        return isOn() ? 0x50001 : 0x50002;
    }
}
