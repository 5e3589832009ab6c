// Stand-in for the runtime-protection SDK (not served): whether accessibility services run, and whether any is not a
// system one; remembers their packages.
package app.camera;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.accessibility.AccessibilityManager;

import java.util.HashSet;

class AccessibilityChecker {
    private final Application app;
    private final PackageManager packageManager;
    final HashSet<String> packageCache = new HashSet<>();

    AccessibilityChecker(Application app, PackageManager packageManager) {
        this.app = app;
        this.packageManager = packageManager;
    }

    int getStatus() {
        AccessibilityManager manager = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) return 0x50002;
        int status = 0x50002;
        for (AccessibilityServiceInfo service : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            String pkg = service.getResolveInfo().serviceInfo.packageName;
            packageCache.add(pkg);
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) return 0x5000E;
            } catch (PackageManager.NameNotFoundException e) {
                return 0x5000E;
            }
            status = 0x5000D;
        }
        return status;
    }

    void clearCache() {
        packageCache.clear();
    }
}
