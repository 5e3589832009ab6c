// Stand-in for the runtime-protection SDK (not served): hex, requested permissions, developer/ADB settings and the
// signing certificate's public key.
package app.camera;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.HashSet;

class SecurityUtils {

    static HashSet<String> getRequestedPermissions(PackageManager packageManager, String packageName) {
        HashSet<String> permissions = new HashSet<>();
        try {
            String[] requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) permissions.addAll(Arrays.asList(requested));
        } catch (PackageManager.NameNotFoundException e) {
        }
        return permissions;
    }

    static byte[] hexToBytes(String hex) {
        hex = hex.trim();
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    static boolean isDevelopmentEnabled(ContentResolver resolver) {
        return Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    static boolean isAdbEnabled(ContentResolver resolver) {
        return Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0) != 0;
    }

    static byte[] getPublicKeyBytes(Signature signature) throws Exception {
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(signature.toByteArray())).getPublicKey().getEncoded();
    }
}
