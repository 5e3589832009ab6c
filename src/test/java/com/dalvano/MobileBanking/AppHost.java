package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What Android does around the app under Robolectric: binds the app's service when asked, points
 * the service URL at the stand-in server (as the developer URL switch does), launches activities,
 * runs the main looper while the server answers on its own threads, and hands the QR scanner what
 * its camera would read.
 */
final class AppHost {
    /** Held as Android holds a bound service (its binder refers to it weakly). */
    static MobileBankingService service;

    private AppHost() {
    }

    static Context start(String serviceUrl) {
        Context app = RuntimeEnvironment.getApplication();
        MobileBankingConnector.release(app);
        service = Robolectric.setupService(MobileBankingService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, MobileBankingService.class), service.onBind(null));
        AppConfig.initialize(app);
        AppConfig.webServiceUrl = serviceUrl;
        return app;
    }

    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (at most 60 s). */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            LockSupport.parkNanos(10_000_000); // real time: the server answers on its own threads
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The intent that starts an activity of the given type, once one is started (others, such as scanners or permission requests, are passed over). */
    static Intent nextStarted(Activity from, Class<? extends Activity> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        runUntil(() -> {
            Intent started = next[0] != null ? next[0] : shadowOf(from).getNextStartedActivity();
            next[0] = started != null && started.getComponent() != null && started.getComponent().getClassName().equals(type.getName()) ? started : null;
            return next[0] != null;
        });
        return next[0];
    }

    /** A developer token QR for the client id, valid until 2099 (its hash: the id and the empty session token). */
    static String developerToken(String clientId) throws Exception {
        String hash = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(clientId.getBytes(StandardCharsets.UTF_8))));
        return "{\"ExpirationDate\":\"12/31/2099 1:00:00 PM\",\"ClientId\":\"" + clientId + "\",\"HashedCode\":\"" + hash + "\"}";
    }

    /** What the camera hands the scanner for a QR code. */
    static void scan(ActivityMobileBankingBarcodeScanner scanner, String code) {
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    /** Scans a code for a new service URL and confirms the URL the scanner shows; the scanner's result. */
    static Intent scanUrl(ActivityMobileBankingBarcodeScanner scanner, String code) throws InterruptedException {
        scan(scanner, code);
        runUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runUntil(() -> shadowOf(scanner).getResultIntent() != null);
        return shadowOf(scanner).getResultIntent();
    }
}
