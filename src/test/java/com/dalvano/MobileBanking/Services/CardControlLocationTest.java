/*
 * Follows card-control location reporting from boot to the server. After the boot broadcast, the
 * test expects a start request for CardControlMyLocationService with the GPS_LOCATION_CHANGED
 * action. It runs that service, feeds it a simulated GPS fix, then polls the primary-device
 * endpoint until the latitude matches and checks the longitude. The service is bound through a
 * Robolectric shadow so that calls reach BankServer, and it signs in first so those calls carry a
 * session. A second test checks that destroying the location service leaves no location listeners
 * registered.
 */
package com.dalvano.MobileBanking.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dalvano.MobileBanking.Data.Models.CardControlDevice;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.AuthenticationMethod;
import com.dalvano.MobileBanking.Services.Models.AuthenticationMethodCheck;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.util.Set;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.BankServer;

@RunWith(RobolectricTestRunner.class)
public class CardControlLocationTest
{
    @Test
    public void afterBootALocationChangeIsPutToTheServer() throws Exception
    {
        BankServer server = BankServer.start(0);
        LocationProvider.instance = null; // the process's provider, made by earlier tests with their Application
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.initialize(app);
        // AppConfig is initialised first and then pointed at this server, so the override is the
        // value left in place.
        AppConfig.webServiceUrl = server.url();
        MobileBankingService service = Robolectric.setupService(MobileBankingService.class);
        // Binding to MobileBankingService now returns this instance's binder, so app code that
        // binds talks to the service set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MobileBankingService.class), service.onBind(null));
        // Fine-location permission is granted so that the location service can register for
        // updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppPreferences.migrateLegacyPreferences(app);
        AppPreferences.setDeviceGuid(app, "device-1");
        // The device id and a non-empty set of card-control subscribers are stored before the boot
        // broadcast, which the location service is expected to start from.
        AppPreferences.writePackageStringSet(app, "CardControlSubscribers", Set.of("CC1", "CC2"));
        AuthenticationMethod signIn = new AuthenticationMethod();
        signIn.setMethodType("Password");
        signIn.setUsername("alice");
        signIn.setPassword("Passw0rd!");
        MobileBankingServiceTest.Result<AuthenticationMethodCheck> check = new MobileBankingServiceTest.Result<>();
        service.post(app, app.getString(R.string.WebApi_PostCheckAuthenticationMethod), AuthenticationMethodCheck.class, signIn, check);
        assertTrue(check.await().isSuccess());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper lets the boot receiver run and record its service starts.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Started intents come back in order, and the loop skips the others until it reaches the
        // location service.
        while (!started.getComponent().getClassName().equals(CardControlMyLocationService.class.getName()))
            started = shadowOf(app).getNextStartedService();
        assertEquals("com.dalvano.android.GPS_LOCATION_CHANGED", started.getAction());
        // The service is built with the same intent it was started with, then created and given
        // one start command with flags 0 and start id 1.
        Robolectric.buildService(CardControlMyLocationService.class, started).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.7128);
        location.setLongitude(-74.006);
        // The fix is stamped with the current time, so it counts as a fresh location.
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // This idle delivers the fix to the listener on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        CardControlDevice device = null;
        // The endpoint is read up to 100 times, each read waiting up to Result.await's limit,
        // until it reports the simulated latitude.
        for (int i = 0; i < 100 && (device == null || device.getLatitude() != 40.7128); i++)
        {
            MobileBankingServiceTest.Result<CardControlDevice> primary = new MobileBankingServiceTest.Result<>();
            service.get(app, app.getString(R.string.WebApi_GetCardControlIsPrimaryDevice), CardControlDevice.class, primary);
            device = primary.await();
        }
        // The connector and the server are released before the assertion, so a failing assertion
        // does not leave them running.
        MobileBankingConnector.release(app);
        server.stop();
        assertEquals(-74.006, device.getLongitude(), 1e-9);
    }

    @Test
    public void aStoppedServiceStopsItsLocationUpdates()
    {
        LocationProvider.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppPreferences.migrateLegacyPreferences(app);
        AppPreferences.writePackageStringSet(app, "CardControlSubscribers", Set.of("CC1"));
        // The service is created and destroyed without ever receiving a start command.
        Robolectric.buildService(CardControlMyLocationService.class).create().destroy();
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }
}
