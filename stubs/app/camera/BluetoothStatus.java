// Stand-in for the runtime-protection SDK (not served): Bluetooth state (bit 2 when on) and switching it off.
package app.camera;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import java.util.HashSet;

class BluetoothStatus {
    private final BluetoothAdapter adapter;
    private final boolean hasPermission;
    final boolean hasAdminPermission;

    BluetoothStatus(Application app, HashSet<String> permissions) {
        BluetoothAdapter found = null;
        try {
            found = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
        }
        adapter = found;
        hasPermission = permissions.contains(Manifest.permission.BLUETOOTH);
        hasAdminPermission = permissions.contains(Manifest.permission.BLUETOOTH_ADMIN);
    }

    private boolean isOn() {
        try {
            return adapter != null && hasPermission && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    int getState() {
        return isOn() ? 2 : 0;
    }

    @SuppressWarnings("deprecation")
    void setEnabled(boolean enabled) {
        if (adapter == null) throw new IllegalStateException("UNAVAILABLE");
        if (enabled) adapter.enable(); else adapter.disable();
    }

    int getStatusCode() {
        if (adapter == null) return 0x50004;
        if (!hasPermission) return 0x50005;
        return isOn() ? 0x50001 : 0x50002;
    }

    StatusCode getFeature() {
        return new StatusCode(adapter == null ? 0x50004 : hasAdminPermission ? 0x50001 : 0x50005);
    }
}
