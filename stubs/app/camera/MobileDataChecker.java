// Stand-in for the runtime-protection SDK (not served): whether mobile data is on.
package app.camera;

import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;

class MobileDataChecker {
    private final Application app;

    MobileDataChecker(Application app) {
        this.app = app;
    }

    int getMobileDataStatus() {
        if (!app.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) return 0x50004;
        return Settings.Global.getInt(app.getContentResolver(), "mobile_data", 0) == 1 ? 0x50001 : 0x50002;
    }
}
