package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.maps.StandInMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
public class LocationSearchMapFragmentTest {

    /** Locator: a search by address from the search options puts the server's locations on the map. */
    @Test
    public void anAddressSearchPlacesTheLocationsOnTheMap() throws Exception {
        // A device with the Google Maps app, location allowed and GPS off: the search goes by the address typed.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(app.getPackageManager()).installPackage(maps);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AppRun run = SignedIn.open(null, null, "cn://locations");
        try {
            run.runUntilShown(LocationSearchMapFragment.class);
            assertTrue(run.runUntil(() -> StandInMap.last != null));
            shadowOf(run.screen).clickMenuItem(R.id.Locations_Menu_Settings);
            LocatorSearchOptionsFragment options = run.runUntilShown(LocatorSearchOptionsFragment.class);
            ((ToggleButton) options.getView().findViewById(R.id.LocatorSearch_Type_ByAddress)).setChecked(true);
            type(options, R.id.LocatorSearch_Type_ByAddress_City, "Springfield");
            type(options, R.id.LocatorSearch_Type_ByAddress_PostalCode, "10001");
            StandInMap before = StandInMap.last;
            options.getView().findViewById(R.id.LocatorSearch_Submit).performClick();
            assertTrue(run.runUntil(() -> StandInMap.last != before && StandInMap.last.markers.size() >= 2));
            // The camera fits the places found: the main-street branch (40.7128, -74.006) among them.
            LatLngBounds fitted = (LatLngBounds) StandInMap.last.cameraMoves.get(StandInMap.last.cameraMoves.size() - 1);
            assertTrue(fitted.contains(new LatLng(40.7128, -74.006)));
            for (MarkerOptions marker : StandInMap.last.markers) {
                assertTrue(fitted.contains(marker.getPosition()));
            }
        } finally {
            run.stop();
        }
    }

    private static void type(LocatorSearchOptionsFragment options, int field, String text) {
        ((EditText) options.getView().findViewById(field).findViewById(R.id.LISI_Input)).setText(text);
    }
}
