// Stand-in for the runtime-protection SDK (not served): a trusted sender's published key "stamp:package:publickey" (hex),
// checking the SHA1withRSA signature of its messages in the order CameraProtector.buildSignedMessage signs them.
package app.camera;

import android.content.Intent;

import java.nio.ByteBuffer;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

class IntentVerifier {
    final ByteBuffer stamp;
    final String keyId;
    private final PublicKey key;
    CameraStatus status = new CameraStatus("unknown:false:false");

    IntentVerifier(String published) throws Exception {
        String[] parts = published.split(":");
        stamp = ByteBuffer.wrap(SecurityUtils.hexToBytes(parts[0]));
        keyId = parts[1];
        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(SecurityUtils.hexToBytes(parts[2])));
    }

    void verify(Intent intent) throws Exception {
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(key);
        verifier.update("com.ellelix.trusted.message".getBytes());
        for (String name : new String[]{"type", "sender", "nanoTime", "sequenceNumber"}) verifier.update(intent.getStringExtra(name).getBytes());
        verifier.update(intent.getByteArrayExtra("stamp"));
        verifier.update(intent.getStringExtra("data").getBytes());
        if (!keyId.equals(intent.getStringExtra("sender")) || !verifier.verify(intent.getByteArrayExtra("signature")))
            throw new SecurityException("SIGNATURE INVALID");
    }
}
