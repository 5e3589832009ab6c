/*
 * Checks DeveloperOptions.isDeveloperTokenValid against JSON tokens built in this class. A token
 * holds only while its expiration is in the future and its HashedCode is the SHA-256 of the client
 * id in force. With no mobile config, that id is the token's own ClientId; with a config of
 * version 2017.2, it is the config's QR-code clientId. Because SessionState.mobileConfig is
 * static, clear resets it after each test.
 */
package com.dalvano.MobileBanking.Security.LayeredSecurity.Features;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalvano.MobileBanking.Services.Models.MobileConfig;
import com.dalvano.MobileBanking.Services.Models.StringResources;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsTest {
    /**
     * A far-future expiry, in the token's month/day/year, 12-hour-clock format.
     */
    private static final String LATER = "12/31/2099 1:00:00 PM";
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        // Without this reset, the static config set by the test would carry over into other tests
        // in the same process.
        SessionState.mobileConfig = null;
    }

    @Test
    public void aTokenHoldsUntilItExpiresAndOnlyWithTheHashOfTheClientIdInForce() throws Exception {
        AppConfig.initialize(context);
        SessionState.stringResources = new StringResources();
        SessionState.stringResources.addResources(new HashMap<>(Map.of("DeveloperOptions.Error.ExpiredToken", "The token has expired.")));
        // Before the config has come (the splash can't reach its server): the token's client id.
        SessionState.mobileConfig = null;
        // Valid only when both conditions hold: unexpired with matching hashes passes, an expired
        // token fails, and a hash of "8" fails against client id "7".
        assertTrue(valid(LATER, "7", "7"));
        assertFalse(valid("01/01/2020 1:00:00 PM", "7", "7"));
        assertFalse(valid(LATER, "7", "8"));

        // From config version 2017.2 on: the config's client id.
        SessionState.mobileConfig = new Gson().fromJson("{\"applicationVersionNumber\":2017.2,\"qrCode\":{\"clientId\":42}}", MobileConfig.class);
        // With the config's clientId of 42 in force, a hash of the token's own "7" fails, while a
        // hash of "42" passes even though the token still says "7".
        assertFalse(valid(LATER, "7", "7"));
        assertTrue(valid(LATER, "7", "42"));
    }

    private boolean valid(String expires, String clientId, String hashed) throws Exception {
        // The SHA-256 digest is read as a positive BigInteger and printed as lowercase hex padded
        // to 64 digits, so leading zero bytes are kept.
        String hash = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(hashed.getBytes(StandardCharsets.UTF_8))));
        // The token JSON is built by string concatenation, with every value written as a quoted
        // string.
        String token = "{\"ExpirationDate\":\"" + expires + "\",\"ClientId\":\"" + clientId + "\",\"HashedCode\":\"" + hash + "\"}";
        return DeveloperOptions.isDeveloperTokenValid(context, token);
    }
}
