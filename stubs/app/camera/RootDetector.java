// Stand-in for the runtime-protection SDK (not served): signs of a rooted device (test-keys build, su binary, root manager apps).
package app.camera;

import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

class RootDetector {

    static boolean isRooted(PackageManager packageManager) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/app/Superuser.apk"})
            if (new File(path).exists()) return true;
        for (String pkg : new String[]{"eu.chainfire.supersu", "com.topjohnwu.magisk", "com.noshufou.android.su"}) {
            try {
                packageManager.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return false;
    }
}
