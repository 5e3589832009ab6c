/*
 * Robolectric tests of the barcode scanner activity, run with the legacy camera shadow from
 * DeviceCamera. The first test drives the developer-token path. Seven taps on the help screen's
 * version line start the scanner for a result. A QR code built from an expiry, a client id and a
 * SHA-256 hash is then shown to the preview. The result, handed back to the main activity, sets
 * the reserved flag and shows a toast. The second test checks that pressing the rationale's
 * negative button leads to a new request for the camera permission.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceCamera.LegacyCamera.class})
public class ActivityMobileBankingBarcodeScannerTest {
    @Test
    public void aScannedDeveloperTokenComesBackToHelpAndUnlocksDeveloperOptions() throws Exception {
        AppRun app = new AppRun();
        try {
            // A camera with full hardware level is installed before the app is driven, so the
            // scanner opens it through the shadow.
            DeviceCamera.install(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
            app.runUntilShown(LoginFragment.class);
            ActivityMobileBanking main = (ActivityMobileBanking) app.screen;
            FragmentNavigator.navigateToUri(main, Uri.parse("cn://help"), true);
            AboutUsHelpFragment help = app.runUntilShown(AboutUsHelpFragment.class);
            for (int tap = 0; tap < 7; tap++) {
                help.getView().findViewById(R.id.Help_AppVersion).performClick();
            }

            // The scanner intent is taken from the main activity's started-for-result record,
            // which the result is later matched against.
            ShadowActivity.IntentForResult asked = DeviceCamera.opened(main, ActivityMobileBankingBarcodeScanner.class);
            // The scanner is built from that very intent, so its result answers the main
            // activity's own request.
            ActivityMobileBankingBarcodeScanner scanner = Robolectric.buildActivity(ActivityMobileBankingBarcodeScanner.class, asked.intent).setup().get();
            SurfaceView[] preview = new SurfaceView[1];
            // The preview SurfaceView is searched for inside scannerView on each check. The
            // one-element array lets the lambda hand the found view out, since a lambda cannot
            // assign a local variable.
            assertTrue(DeviceCamera.settle(() -> (preview[0] = surfaceIn(scanner.scannerView)) != null));
            DeviceCamera.surfaceUp(preview[0], 640, 480);
            // The token expires an hour ahead (3600_000 ms is 60 minutes). It is formatted in the
            // pattern used for the token's ExpirationDate field.
            String expires = new SimpleDateFormat("MM/dd/yyyy h:m:s a", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 3600_000));
            // The hash is the SHA-256 of the client id followed by the current session token,
            // written as 64 lowercase hex digits. %064x keeps leading zeros that BigInteger's
            // value alone would not show.
            String hash = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(("4711" + AppConfig.sessionToken).getBytes(StandardCharsets.UTF_8))));
            DeviceCamera.showQrCode("{\"ExpirationDate\":\"" + expires + "\",\"ClientId\":\"4711\",\"HashedCode\":\"" + hash + "\"}");

            assertTrue(DeviceCamera.settle(scanner::isFinishing));
            assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            // The scanner's result code and intent are delivered to the main activity explicitly,
            // against the same intent it asked with.
            shadowOf(main).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            assertTrue(AppConfig.reservedFlag);
            assertEquals(main.getString(R.string.DeveloperOptions_Active), ShadowToast.getTextOfLatestToast());
        } finally {
            // The flag is cleared in finally, so developer options stay off for later tests
            // whether this test passes or fails.
            AppConfig.reservedFlag = false;
            app.stop();
        }
    }

    @Test
    public void theRationaleAfterADenialAsksForTheCameraAgain() {
        // The scanner asks for the camera, and the person denies it for good.
        ActivityController<ActivityMobileBankingBarcodeScanner> running = Robolectric.buildActivity(ActivityMobileBankingBarcodeScanner.class).setup();
        running.pause().resume(); // the rationale shows
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the work queued by the click run before the last permission
        // request is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, shadowOf(running.get()).getLastRequestedPermission().requestedPermissions);
    }

    // Depth-first search for the first SurfaceView at or under view. It returns null when there is
    // none, including for a view that is not a ViewGroup.
    private static SurfaceView surfaceIn(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SurfaceView found = surfaceIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
