// Stand-in for the runtime-protection SDK's setup entry point (protection.runtime.core.setup.ProtectionInitializer; not
// served). The app calls it only when R.string.Config_AppShieldKey is not empty; it creates the main-thread bus and
// starts the protection thread.
package protection.runtime.core.setup;

import android.app.Application;

import app.camera.Controller;

public class ProtectionInitializer {

    public static void start(Application app) {
        Controller.start(app);
    }
}
