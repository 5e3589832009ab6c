// Stand-in for the runtime-protection SDK (not served): whether the current input method is a system one, and whether a
// hardware keyboard is attached; remembers the non-system input methods seen.
package app.camera;

import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.provider.Settings;

import java.util.HashSet;

class KeyboardInputChecker {
    private final Application app;
    private final ContentResolver resolver;
    private final PackageManager packageManager;
    private final HashSet<String> cachedPackages = new HashSet<>();

    KeyboardInputChecker(Application app, ContentResolver resolver, PackageManager packageManager) {
        this.app = app;
        this.resolver = resolver;
        this.packageManager = packageManager;
    }

    int getInputMethodStatus() {
        String id = Settings.Secure.getString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD);
        if (id == null) return 0x500FF;
        String pkg = id.split("/")[0];
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(pkg, 0);
            if ((info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0) return 0x5000F;
        } catch (PackageManager.NameNotFoundException e) {
            return 0x500FF;
        }
        cachedPackages.add(pkg);
        return 0x50010;
    }

    int getKeyboardStatus() {
        return app.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS ? 0x50006 : 0x50007;
    }

    void clearInputMethodCache() {
        cachedPackages.clear();
    }

    HashSet<String> getCachedPackages() {
        return cachedPackages;
    }
}
