/*
 * Robolectric tests that drive the legacy card-control screens for a signed-in member and check
 * the server afterwards. Each test starts an AppRun, moves through screens by clicking views or
 * invoking menu items, and waits on conditions with runUntil or until. It then reads the saved
 * state back through fetch and asserts on it. The private helpers build on one another: config
 * opens the card list and the first card's preferences, permissions continues from there, and
 * timeControls, timeOfDayOn, locationControls and merchantStates go deeper still. Every test stops
 * its run in a finally block.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Services.Models.CardControlGetCards;
import com.dalvano.MobileBanking.Services.Models.GetCardControlPreferencesResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.maps.StandInMap;

/**
 * Each test builds its own AppRun, and the helpers below all start from the landing screen reached
 * by signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class CardConfigFragmentTest {

    /** Legacy card control: the registered cards listed, one opened, switched off after the confirmation. */
    @Test
    public void aListedCardIsSwitchedOffOnTheServer() throws Exception {
        // Created before the try, so a sign-in that throws leaves no run for the finally block to
        // stop.
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // config picks the first row holding a CardControlCard, which this account lists as
            // Visa Rewards.
            CardConfigFragment config = config(run);
            assertEquals("Visa Rewards", ((TextView) config.getView().findViewById(R.id.CardControl_CardConfig_Title)).getText().toString());
            ((CompoundButton) config.getView().findViewById(R.id.CardControl_CardConfig_Toggle)).setChecked(false);
            // Switching the card off asks for confirmation first, so the dialog must exist before
            // its positive button is pressed.
            run.runUntil(() -> ShadowDialog.getLatestDialog() != null);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // runUntil returns whether its condition came true, and assertTrue turns a condition
            // that never holds into a test failure.
            assertTrue(run.runUntil(() -> !((CompoundButton) config.getView().findViewById(R.id.CardControl_CardConfig_Toggle)).isChecked()));
            // The switch turns off at once; the server has the change once the screen confirms it.
            assertTrue(run.runUntil(() -> StringResource.CardControl_SuccessfullyUpdated.getResourceValue().equals(ShadowToast.getTextOfLatestToast())));
            // Reads the card list straight from the server's card-control endpoint rather than
            // from the screen, so the result reflects what was saved.
            CardControlGetCards held = run.fetch(run.screen.getString(R.string.WebApi_GetCardControlCards), CardControlGetCards.class);
            // Card 0 off and card 1 still on show that only the opened card changed.
            assertFalse(held.getCards().get(0).isCardEnabled());
            assertTrue(held.getCards().get(1).isCardEnabled());
        } finally {
            run.stop();
        }
    }

    /** Manage permissions, time controls: the time-of-day control switched on and submitted. */
    @Test
    public void aTimeOfDayControlIsHeldByTheServer() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // timeOfDayOn only turns the toggle on, so nothing reaches the server until Submit is
            // clicked.
            View controls = timeOfDayOn(run);
            controls.findViewById(R.id.CardControl_TimeControls_Submit).performClick();
            // Polls the server's first card until its time-of-day flag is set.
            assertTrue(run.runUntil(() -> card(run).isTimeOfDayControlEnabled()));
            // The screen's own reply ends with its confirmation, before the next test starts.
            String updated = StringResource.CardControl_SuccessfullyUpdated.getResourceValue();
            // A dialog containing the success string must be showing, not just any dialog.
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(updated)));
        } finally {
            run.stop();
        }
    }

    /** Time controls: a time-of-day start and end picked and submitted, then shown again when the screen is reopened; switched off, it stays off. */
    @Test
    public void timeOfDayTimesAreShownAgainFromTheServer() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            View controls = timeOfDayOn(run);
            // Each time row opens a TimePickerDialog: the start is set to 9:00 and confirmed, then
            // the end to 17:30 and confirmed.
            controls.findViewById(R.id.CardControl_TimeControls_TimeOfDay_StartTime).performClick();
            ((TimePickerDialog) run.dialog()).updateTime(9, 0);
            run.answer(DialogInterface.BUTTON_POSITIVE);
            controls.findViewById(R.id.CardControl_TimeControls_TimeOfDay_EndTime).performClick();
            ((TimePickerDialog) run.dialog()).updateTime(17, 30);
            run.answer(DialogInterface.BUTTON_POSITIVE);
            controls.findViewById(R.id.CardControl_TimeControls_Submit).performClick();
            String updated = StringResource.CardControl_SuccessfullyUpdated.getResourceValue();
            // The confirmation is awaited before reopening, so the next screen loads the saved
            // times.
            assertTrue(run.runUntil(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(updated)));
            // timeControls navigates again from the card list, so the screen is built anew and the
            // times it shows come from that load.
            View reopened = timeControls(run);
            assertEquals("9:00", ((TextView) reopened.findViewById(R.id.CardControl_TimeControls_TimeOfDay_StartTimeValue_Digits)).getText().toString());
            // 17:30 is shown as "5:30" because the digits field holds a 12-hour value, 17 − 12 =
            // 5.
            assertEquals("5:30", ((TextView) reopened.findViewById(R.id.CardControl_TimeControls_TimeOfDay_EndTimeValue_Digits)).getText().toString());
            ((CompoundButton) reopened.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Toggle)).setChecked(false);
            // The dialog still showing from the first submit is kept, so the wait below can tell
            // the new confirmation apart from it.
            Dialog saved = ShadowDialog.getLatestDialog();
            reopened.findViewById(R.id.CardControl_TimeControls_Submit).performClick();
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != saved && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(updated)));
            // A third opening of the screen shows that the off state was saved.
            assertFalse(((CompoundButton) timeControls(run).findViewById(R.id.CardControl_TimeControls_TimeOfDay_Toggle)).isChecked());
        } finally {
            run.stop();
        }
    }

    /** Manage permissions, transaction types: internet transactions, allowed on the card, unticked and submitted. */
    @Test
    public void internetTransactionsDisallowedAreHeldByTheServer() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            permissions(run, R.id.CardControl_ManagePermissions_TransactionTypeControls);
            // The internet checkbox starts ticked because the card allows internet transactions,
            // so one click unticks it.
            View types = run.runUntilShown(CardControlTransactionTypesFragment.class).getView();
            types.findViewById(R.id.CardControl_TxnTypes_PSCU_InternetTxn_CheckBox).performClick();
            types.findViewById(R.id.CardControl_TxnTypes_PSCU_Submit).performClick();
            // Polls until the server's first card reports internet transactions as not allowed.
            assertTrue(run.runUntil(() -> !card(run).isInternetTxnAllowed()));
        } finally {
            run.stop();
        }
    }

    /** Merchant states: one of the two held states swapped for another and submitted. */
    @Test
    @Config(qualifiers = "h3000dp") // a screen tall enough to show New Jersey's row
    public void merchantStatesSwappedAreHeldByTheServer() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // The card starts with NY and NJ held, the limit of two.
            ListView states = merchantStates(run);
            // Tapping New Jersey deselects it and frees a slot; California then takes that slot.
            run.tapRow(states, "New Jersey");
            run.tapRow(states, "California");
            // run.shown() is the merchant-state screen, and its Submit item is invoked directly
            // rather than through an action bar.
            run.shown().onOptionsItemSelected(new RoboMenuItem(R.id.Menu_Submit));
            assertTrue(run.runUntil(() -> card(run).getMerchantStates().contains("CA")));
            // NY stays first and CA is added after it, so the kept state keeps its place.
            assertEquals(Arrays.asList("NY", "CA"), card(run).getMerchantStates());
        } finally {
            run.stop();
        }
    }

    /** At most two merchant states: a third one tapped is not taken. */
    @Test
    public void aThirdMerchantStateIsRefused() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // With NY and NJ already held, the tap on California is refused because two states are
            // already chosen.
            run.tapRow(merchantStates(run), "California");
            run.shown().onOptionsItemSelected(new RoboMenuItem(R.id.Menu_Submit));
            // The submit still ends with the success toast, yet the list below shows it sent the
            // unchanged pair.
            assertTrue(run.runUntil(() -> "Successfully updated".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(Arrays.asList("NY", "NJ"), card(run).getMerchantStates());
        } finally {
            run.stop();
        }
    }

    /** Regions: one added where the map is, then the card's regions listed and one deleted from the list. */
    @Test
    @Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
    public void regionsAreAddedAndDeleted() throws Exception {
        // The position is given to the shadowed map fragment before the app starts; the new region
        // is added where the map is, so it lands at this point.
        ShadowSupportMapFragment.device(new double[]{40.7128, -74.006});
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            locationControls(run).findViewById(R.id.CardControl_LocationControls_Regions).performClick();
            Fragment regions = run.runUntilShown(CardControlRegionsFragment.class);
            // Two circles on the latest map mean the card's two held regions have been drawn.
            assertTrue(run.until(() -> StandInMap.last != null && StandInMap.last.circles.size() == 2));
            ((Toolbar) regions.getView().findViewById(R.id.CardControl_Regions_Toolbar)).getMenu().performIdentifierAction(R.id.CardControl_Regions_Toolbar_AddRegion, 0);
            Fragment select = run.runUntilShown(CardControlRegionSelectFragment.class);
            // The region-select map starts with no circles drawn.
            assertTrue(run.until(() -> StandInMap.last.circles.isEmpty()));
            ((Toolbar) select.getView().findViewById(R.id.CardControl_RegionSelect_Toolbar)).getMenu().performIdentifierAction(R.id.CardControl_RegionSelect_Toolbar_SaveRegion, 0);
            ((EditText) run.dialog().findViewById(R.id.CardControl_RegionSelect_RegionLabel)).setText("Gym");
            // Confirming the label dialog saves the region as "Gym" and returns to the regions
            // screen.
            run.answer(DialogInterface.BUTTON_POSITIVE);
            regions = run.runUntilShown(CardControlRegionsFragment.class);
            // The server now holds three regions.
            assertTrue(run.runUntil(() -> card(run).getRegions().size() == 3));
            regions.onOptionsItemSelected(new RoboMenuItem(R.id.CardControl_Menu_Regions_List));
            ListView list = regions.getView().findViewById(R.id.CardControl_Regions_List);
            // Waits until the list is visible and its text begins with the new region, which is
            // listed first.
            assertTrue(run.until(() -> list.isShown() && AppRun.texts(list).startsWith("Gym\n")));
            // With Gym first, the third row is the existing region other than Home, as the labels
            // checked below confirm.
            list.getChildAt(2).findViewById(R.id.CardControl_Region_Delete).performClick();
            assertTrue(run.runUntil(() -> card(run).getRegions().size() == 2));
            assertEquals("Home", card(run).getRegions().get(0).getLabel());
            assertEquals("Gym", card(run).getRegions().get(1).getLabel());
        } finally {
            run.stop();
        }
    }

    /** Alert preferences: a new threshold within its minimum and maximum saved. */
    @Test
    public void anAlertThresholdIsSavedWithinItsLimits() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // saveThreshold types 350 into the field that started at 200 and saves it.
            saveThreshold(run, "350");
            assertTrue(run.runUntil(() -> "350".equals(threshold(run))));
        } finally {
            run.stop();
        }
    }

    /** A threshold above its maximum is refused with the reason, and nothing is sent. */
    @Test
    public void aThresholdAboveItsMaximumIsRefused() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // 20000 is above the limit, so saving shows a dialog instead of sending anything.
            saveThreshold(run, "20000");
            // The dialog's text names the maximum, 10000.
            assertTrue(AppRun.texts(run.dialog().getWindow().getDecorView()).contains("10000"));
            // The server still holds the starting value of 200.
            assertEquals("200", threshold(run));
        } finally {
            run.stop();
        }
    }

    /** Alert device: another of the member's phones picked and submitted for the card. */
    @Test
    public void anotherAlertDeviceIsHeldByTheServer() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            config(run).getView().findViewById(R.id.CardControl_UserDeviceSetup).performClick();
            Fragment devices = run.runUntilShown(FragmentCardControlUserDeviceSettings.class);
            // Picks the "Work phone" row; the server is expected to save its id, UD2, as the
            // card's alert device.
            run.tapRow(devices.getView().findViewById(R.id.CardControl_Devices_List), "Work phone");
            devices.getView().findViewById(R.id.CardControl_Devices_Submit).performClick();
            assertTrue(run.runUntil(() -> "UD2".equals(card(run).getAlertDeviceId())));
        } finally {
            run.stop();
        }
    }

    /** Travel notifications: the row opens the configured page. */
    @Test
    public void travelNotificationsOpenTheConfiguredPage() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            config(run).getView().findViewById(R.id.CardControl_TravelNotifications).performClick();
            // The travel row is expected to show the app's WebView, loading the test server's base
            // URL followed by "web/travel".
            assertTrue(run.until(() -> {
                WebView web = run.screen.findViewById(R.id.MobileBanking_WebView);
                return web != null && web.isShown() && (run.server.url() + "web/travel").equals(shadowOf(web).getLastLoadedUrl());
            }));
        } finally {
            run.stop();
        }
    }

    /**
     * Legacy card control once the member has landed (FragmentNavigator opens it for card-control with every ConnectNative
     * switch off; the shipped build opens the ConnectNative one): the registered cards listed, the first one's preferences opened.
     */
    private static CardConfigFragment config(AppRun run) throws Exception {
        // Opens the registration screen directly instead of going through the navigation flow.
        run.main().navigateToFragment(CardControlRegistrationFragment.newInstance(), false);
        // The registration screen is found as an AnimatedFragment, and its card list is read from
        // it.
        ListView cards = run.runUntilShown(AnimatedFragment.class).getView().findViewById(R.id.CardControl_Cards);
        // Waits for at least two rows so that the card rows have loaded.
        assertTrue(run.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() >= 2));
        // Skips any leading rows that are not CardControlCard, so row ends on the first card.
        int row = 0;
        while (!(cards.getAdapter().getItem(row) instanceof CardControlCard)) row++;
        // Clicks the row using a view built by the adapter, passing the same index as both
        // position and id.
        cards.performItemClick(cards.getAdapter().getView(row, null, cards), row, row);
        return run.runUntilShown(CardConfigFragment.class);
    }

    /** From the card's preferences, manage permissions, then one of its rows. */
    private static void permissions(AppRun run, int row) throws Exception {
        // Every permissions path goes through config, so it always works on the first listed card.
        config(run).getView().findViewById(R.id.CardControl_ManagePermissions).performClick();
        // The manage-permissions screen must be showing before the chosen row can be found and
        // clicked.
        run.runUntilShown(CardControlManagePermissionsFragment.class).getView().findViewById(row).performClick();
    }

    /** Manage permissions, time controls. */
    private static View timeControls(AppRun run) throws Exception {
        permissions(run, R.id.CardControl_ManagePermissions_TimeControls);
        // Returns the time-controls view once its fragment is shown, for the callers to click on.
        return run.runUntilShown(FragmentCardControlTimeControls.class).getView();
    }

    /** Manage permissions, time controls, with the time-of-day control switched on. */
    private static View timeOfDayOn(AppRun run) throws Exception {
        View controls = timeControls(run);
        ((CompoundButton) controls.findViewById(R.id.CardControl_TimeControls_TimeOfDay_Toggle)).setChecked(true);
        return controls;
    }

    /** Manage permissions, location controls (this device made the primary one first). */
    private static View locationControls(AppRun run) throws Exception {
        // Fine-location permission is granted to the app before the location screens are opened.
        shadowOf(run.screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions(run, R.id.CardControl_ManagePermissions_LocationControls);
        // Opening location controls first shows a dialog containing "Primary device subtitle"; its
        // positive answer makes this device the primary one, after which the location screen
        // appears.
        assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Primary device subtitle")));
        run.answer(DialogInterface.BUTTON_POSITIVE);
        return run.runUntilShown(CardControlLocationControlsFragment.class).getView();
    }

    private static ListView merchantStates(AppRun run) throws Exception {
        // Goes through locationControls, so the primary-device dialog is answered on the way to
        // the merchant states.
        locationControls(run).findViewById(R.id.CardControl_LocationControls_MerchantStates).performClick();
        return run.runUntilShown(CardMerchantStateFragment.class).getView().findViewById(R.id.CardControl_MerchantStateList);
    }

    private static CardControlCard card(AppRun run) {
        // Fetches again on every call, so each wait sees the server's current copy of card 0.
        return run.fetch(run.screen.getString(R.string.WebApi_GetCardControlCards), CardControlGetCards.class).getCards().get(0);
    }

    /** Alert preferences of the first card: the large-purchase threshold typed in and saved. */
    private static void saveThreshold(AppRun run, String value) throws Exception {
        // The route is alert preferences, then the "Transactions" area, then the preferences
        // screen.
        config(run).getView().findViewById(R.id.CardControl_AlertPreferences).performClick();
        run.tapRow(run.runUntilShown(CardControlAlertPreferenceAreasFragment.class).getView().findViewById(R.id.CardControl_AlertPreferenceAreas), "Transactions");
        Fragment preferences = run.runUntilShown(CardControlAlertPreferencesFragment.class);
        // The threshold field is located by its starting text "200", so the wait lasts until the
        // preferences have loaded.
        assertTrue(run.runUntil(() -> run.find("200") != null));
        ((EditText) run.find("200")).setText(value);
        // Save is invoked through the fragment's option handler and its Menu_Save item.
        preferences.onOptionsItemSelected(new RoboMenuItem(R.id.Menu_Save));
    }

    /** The large-purchase threshold the server holds for the first card. */
    private static String threshold(AppRun run) {
        // The preferences endpoint is formatted with card id "CC1".
        GetCardControlPreferencesResponse held = run.fetch(run.screen.getString(R.string.WebApi_GetCardControlPreferences, "CC1"), GetCardControlPreferencesResponse.class);
        // The large-purchase threshold is taken as the first threshold of the first preference in
        // the first alert area.
        return held.getAlertAreas().get(0).getAlertPreferences().get(0).getThresholds().get(0).getValue();
    }
}
