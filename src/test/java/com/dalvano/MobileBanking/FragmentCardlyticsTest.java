package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.maps.StandInMap;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
public class FragmentCardlyticsTest {
    /** Where the device stands: by the Corner Cafe and Book Nook stores on Market St. */
    private static final double[] MARKET_ST = {40.7128, -74.006};

    /** Card offers: the member's offers listed; opting out empties the list, opting in loads them again. */
    @Test
    public void offersAreListedAndOptingOutIsKept() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            assertTrue(run.runUntil(() -> run.find("Corner Cafe") != null && run.find("Book Nook") != null));
            FragmentCardlytics offers = run.runUntilShown(FragmentCardlytics.class);
            SwitchCompat optIn = offers.getView().findViewById(R.id.CardOffers_Toggle);
            assertTrue(run.runUntil(optIn::isChecked));
            optIn.setChecked(false);
            run.answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(run.runUntil(() -> run.find("Corner Cafe") == null));

            assertTrue(run.runUntil(() -> run.find("Opted out") != null));
            // Opting in again loads the offers anew from the server.
            optIn.setChecked(true);
            assertTrue(run.runUntil(() -> run.find("Online Outfitters") != null));
        } finally {
            run.stop();
        }
    }

    /** Sorting the offers by vendor name (from the menu): the list shows them in that order, not the server's. */
    @Test
    public void offersSortByVendorName() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            FragmentCardlytics offers = run.runUntilShown(FragmentCardlytics.class);
            ListView list = offers.getView().findViewById(R.id.CardOffers_List);
            assertTrue(run.until(() -> AppRun.texts(list).matches("(?s).*Corner Cafe.*Book Nook.*Online Outfitters.*")));
            shadowOf(run.screen).clickMenuItem(R.id.CardOffers_Menu_SortBy);
            run.tapRow(offers.getView().findViewById(R.id.CardOffers_SortOptions), "Sort type vendor name");
            assertTrue(run.until(() -> AppRun.texts(list).matches("(?s).*Book Nook.*Corner Cafe.*Online Outfitters.*")));
        } finally {
            run.stop();
        }
    }

    /** Offers summary (from the menu): the program's totals as the server counts them, expired offers left out. */
    @Test
    public void theSummaryShowsTheProgramsTotals() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            CardOffersSummaryFragment summary = summary(run);
            assertTrue(run.runUntil(() -> text(summary, R.id.CardOffersSummary_CashEarned).equals("$12.50")));
            assertEquals("3", text(summary, R.id.CardOffersSummary_ActiveOffers));
            assertEquals("3", text(summary, R.id.CardOffersSummary_NewOffers));
            assertEquals("0", text(summary, R.id.CardOffersSummary_PendingRewards));
        } finally {
            run.stop();
        }
    }

    /** Earned offers (from the summary): each reward with its offer's merchant, under the month it was deposited. */
    @Test
    public void earnedOffersListTheMembersRewards() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            summary(run);
            run.tap("Rewards earned");
            run.runUntilShown(FragmentCardlyticsEarnedOffers.class);
            assertTrue(run.shows("Deposited", "Corner Cafe", "Book Nook"));
        } finally {
            run.stop();
        }
    }

    /** Expired offers (from the summary): the one the offers list leaves out, and only it. */
    @Test
    public void expiredOffersListOnlyTheExpiredOne() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            assertTrue(run.shows("Corner Cafe", "Online Outfitters"));
            assertNull(run.find("Garden Market"));
            summary(run);
            run.tap("Expired offers");
            run.runUntilShown(ExpiredCardOffersFragment.class);
            assertTrue(run.shows("Garden Market"));
            assertNull(run.find("Corner Cafe"));
        } finally {
            run.stop();
        }
    }

    /** Offer details: the offer's stores near the member (the list carries none), reported to the offers service as seen; a store opens on its map. */
    @Test
    public void anOffersDetailsListItsStoresNearTheMember() throws Exception {
        ShadowSupportMapFragment.device(MARKET_ST);
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        try {
            FragmentCardlytics offers = run.runUntilShown(FragmentCardlytics.class);
            run.tapRow((ListView) offers.getView().findViewById(R.id.CardOffers_List), "Corner Cafe");
            run.runUntilShown(CardOfferDetailsFragment.class);
            assertTrue(run.shows("Activated", "5 Market St, Springfield, NY 10001", "90 Hill Rd, Springfield, NY 10002"));
            run.tap("90 Hill Rd, Springfield, NY 10002");
            run.runUntilShown(CardOfferLocationFragment.class);
            assertTrue(run.shows("Corner Cafe", "5555550124"));
            assertTrue(run.runUntil(() -> StandInMap.last != null && StandInMap.last.markers.size() == 1));
            assertEquals(new LatLng(40.73, -73.99), StandInMap.last.markers.get(0).getPosition());
        } finally {
            run.stop();
        }
    }

    /** Offers near me: the stores of offers around the device on the map; a category keeps its own; a store's window opens its offer. */
    @Test
    public void offersNearMeAreMappedAndFilteredByCategory() throws Exception {
        AppRun run = nearMe();
        try {
            CardOffersNearMeFragment near = run.runUntilShown(CardOffersNearMeFragment.class);
            shadowOf(run.screen).clickMenuItem(R.id.CardOffers_Menu_OffersNearMe_Filter);
            run.tapRow((ListView) near.getView().findViewById(R.id.CardOffers_OffersNearMe_FilterOptions), "Shopping");
            assertTrue(run.runUntil(() -> StandInMap.last.markers.size() == 2
                    && StandInMap.last.markers.stream().map(MarkerOptions::getTitle).allMatch("Book Nook"::equals)));
            StandInMap.last.tapInfoWindow(0);
            run.runUntilShown(CardOfferDetailsFragment.class);
            assertTrue(run.shows("Book Nook", "5 Market St, Springfield, NY 10001"));
        } finally {
            run.stop();
        }
    }

    /** Offers near me: once the map is dragged away, a redone search looks round the map's new centre (no stores there). */
    @Test
    public void aRedoneSearchLooksWhereTheMapWasDragged() throws Exception {
        AppRun run = nearMe();
        try {
            assertTrue(run.runUntil(() -> !StandInMap.last.cameraMoves.isEmpty()));
            StandInMap.last.drag(new LatLng(40.9, -73.8));
            run.tap("Get offers");
            assertTrue(run.runUntil(() -> StandInMap.last.markers.isEmpty()
                    && new LatLng(40.9, -73.8).equals(StandInMap.last.cameraMoves.get(StandInMap.last.cameraMoves.size() - 1))));
        } finally {
            run.stop();
        }
    }

    /** Alice's offers near the device on Market St, once their stores are on the map. */
    private static AppRun nearMe() throws Exception {
        ShadowSupportMapFragment.device(MARKET_ST);
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-offers");
        run.tap("Find nearby offers");
        assertTrue(run.runUntil(() -> StandInMap.last != null && StandInMap.last.markers.size() == 4));
        return run;
    }

    /** The member's offers, then their summary from the menu. */
    private static CardOffersSummaryFragment summary(AppRun run) throws Exception {
        assertTrue(run.shows("Corner Cafe"));
        shadowOf(run.screen).clickMenuItem(R.id.CardOffers_Menu_ProgramSummary);
        return run.runUntilShown(CardOffersSummaryFragment.class);
    }

    private static String text(androidx.fragment.app.Fragment screen, int id) {
        return ((TextView) screen.getView().findViewById(id)).getText().toString();
    }
}
