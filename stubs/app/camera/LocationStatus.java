// Stand-in for the runtime-protection SDK (not served): whether GPS is on.
package app.camera;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.util.HashSet;

class LocationStatus {
    private final LocationManager location;
    private final boolean hasGps;

    LocationStatus(Application app, PackageManager packageManager, HashSet<String> permissions) {
        location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        hasGps = packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    int getStatus() {
        if (location == null || !hasGps) return 0x50004;
        return location.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 0x50001 : 0x50002;
    }
}
