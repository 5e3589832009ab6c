// Stand-in for the runtime-protection SDK (not served): checks an app's "trusted" meta-data, here the hex SHA-256 of its
// signing key and package name, and returns that SHA (which must be listed in shaKey.dat).
package app.camera;

import java.security.MessageDigest;
import java.security.SignatureException;

class SignatureVerifier {

    static byte[] verifySignature(byte[] publicKey, String packageName, String signature) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(publicKey);
        byte[] sha = digest.digest(packageName.getBytes("UTF-8"));
        if (!SecurityUtils.bytesToHex(sha).equalsIgnoreCase(signature.trim())) throw new SignatureException("SIGNATURE INVALID");
        return sha;
    }
}
