package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.maps.StandInMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
public class LocationSearchMapFragmentTest {
    /** Where the device stands: at the main-street branch. */
    private static final double[] MAIN_STREET = {40.7128, -74.006};

    /** Locator: a search by address from the search options puts the server's locations on the map. */
    @Test
    public void anAddressSearchPlacesTheLocationsOnTheMap() throws Exception {
        // A device with the Google Maps app, location allowed and GPS off: the search goes by the address typed.
        ShadowSupportMapFragment.device(null);
        AppRun run = AppRun.signedIn(null, null, "cn://locations");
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

    /** The address form refuses a ZIP code that is neither five digits nor ZIP+4, and stays without searching. */
    @Test
    public void aMalformedZipCodeIsRefused() throws Exception {
        ShadowSupportMapFragment.device(null);
        AppRun run = AppRun.signedIn(null, null, "cn://locations");
        try {
            run.runUntilShown(LocationSearchMapFragment.class);
            shadowOf(run.screen).clickMenuItem(R.id.Locations_Menu_Settings);
            LocatorSearchOptionsFragment options = run.runUntilShown(LocatorSearchOptionsFragment.class);
            type(options, R.id.LocatorSearch_Type_ByAddress_PostalCode, "1001");
            options.getView().findViewById(R.id.LocatorSearch_Submit).performClick();
            assertEquals("Invalid zip code", ShadowToast.getTextOfLatestToast());
            assertTrue(run.runUntilShown(LocatorSearchOptionsFragment.class) == options);
        } finally {
            run.stop();
        }
    }

    private static void type(LocatorSearchOptionsFragment options, int field, String text) {
        ((EditText) options.getView().findViewById(field).findViewById(R.id.LISI_Input)).setText(text);
    }

    /** Locator by position: the search goes round the device's GPS fix; every location comes back, nearest first. */
    @Test
    public void aSearchByPositionPlacesTheLocationsNearestFirst() throws Exception {
        AppRun run = openAtMainStreet();
        try {
            assertEquals(new LatLng(40.7128, -74.006), StandInMap.last.markers.get(0).getPosition());
            assertEquals(new LatLng(40.9, -73.8), StandInMap.last.markers.get(3).getPosition());
        } finally {
            run.stop();
        }
    }

    /** Search options: the location types the server offers; with branches ticked, a search round the device finds branches only. */
    @Test
    public void theSearchOptionsNarrowASearchToBranches() throws Exception {
        AppRun run = openAtMainStreet();
        try {
            shadowOf(run.screen).clickMenuItem(R.id.Locations_Menu_Settings);
            LocatorSearchOptionsFragment options = run.runUntilShown(LocatorSearchOptionsFragment.class);
            assertTrue(((ToggleButton) options.getView().findViewById(R.id.LocatorSearch_Type_ByLocation)).isChecked());
            assertTrue(run.shows("ATMs", "Branches"));
            run.tap("Branches");
            StandInMap before = StandInMap.last;
            options.getView().findViewById(R.id.LocatorSearch_Submit).performClick();
            assertTrue(run.runUntil(() -> StandInMap.last != before && StandInMap.last.markers.size() == 2));
            assertEquals(new LatLng(40.7128, -74.006), StandInMap.last.markers.get(0).getPosition());
            assertEquals(new LatLng(40.7306, -73.9866), StandInMap.last.markers.get(1).getPosition());
        } finally {
            run.stop();
        }
    }

    /** Location details (a marker's window): the branch's hours; its address gives directions, its number the dialer, share its details. */
    @Test
    public void aLocationsDetailsGiveDirectionsCallAndShare() throws Exception {
        AppRun run = openAtMainStreet();
        try {
            StandInMap.last.tapInfoWindow(0);
            run.runUntilShown(LocationDetailsFragment.class);
            assertTrue(run.shows("Main Street Branch", "100 Main St\nSpringfield, NY 10001", "Lobby hours", "Mon-Fri", "9:00-17:00"));
            run.screen.findViewById(R.id.LocationDetails_textAddress).performClick();
            assertEquals("http://maps.google.com/?daddr=40.7128,-74.006", shadowOf(run.screen).getNextStartedActivity().getDataString());
            run.screen.findViewById(R.id.LocationDetails_textPhoneNumber).performClick();
            Intent dial = shadowOf(run.screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL + " tel:5555550199", dial.getAction() + " " + dial.getDataString());
            shadowOf(run.screen).clickMenuItem(R.id.Locations_Details_Menu_Share);
            String shared = ((Intent) shadowOf(run.screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.startsWith("Main Street Branch\n\n100 Main St\nSpringfield, NY 10001") && shared.contains("Mon-Fri: 9:00-17:00"));
        } finally {
            run.stop();
        }
    }

    /** The web locator: where the credit union's config names one, the locator opens its page instead of the map. */
    @Test
    public void theWebLocatorOpensWhereTheConfigSaysSo() throws Exception {
        AppRun run = AppRun.signedIn(null, null, null);
        try {
            // The config now names a web locator; the app reads it when it starts again.
            run.server.config().getAsJsonObject("settings").getAsJsonObject("atmLocator").addProperty("enabled", true);
            android.app.Activity before = run.screen;
            run.screen = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
            assertTrue(run.runUntil(() -> run.screen instanceof ActivityMobileBanking && run.screen != before && SessionState.currentFragment != null));
            run.open("locations", AtmLocatorFragment.class);
            String page = run.server.url() + "web/atms";
            assertTrue(run.runUntil(() -> page.equals(shadowOf((WebView) run.screen.findViewById(R.id.MobileBanking_WebView)).getLastLoadedUrl())));
        } finally {
            run.stop();
        }
    }

    /** The locator opened on a device at the main-street branch, once the search round it has placed its markers. */
    private static AppRun openAtMainStreet() throws Exception {
        ShadowSupportMapFragment.device(MAIN_STREET);
        AppRun run = AppRun.signedIn(null, null, "cn://locations");
        assertTrue(run.runUntil(() -> StandInMap.last != null && StandInMap.last.markers.size() == 4));
        return run;
    }
}
