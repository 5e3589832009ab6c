// Stand-in for the runtime-protection SDK (not served): whether NFC is on.
package app.camera;

import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

class NfcChecker {
    private final Application app;
    private final boolean hasNfc;

    NfcChecker(Application app, PackageManager packageManager) {
        this.app = app;
        hasNfc = packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    int getNfcStatus() {
        NfcAdapter adapter = hasNfc ? NfcAdapter.getDefaultAdapter(app) : null;
        if (adapter == null) return 0x50004;
        return adapter.isEnabled() ? 0x50001 : 0x50002;
    }
}
