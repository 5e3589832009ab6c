package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Services.Models.CardControlGetCards;

import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import standin.maps.StandInMap;

@RunWith(RobolectricTestRunner.class)
public class CardControlCardDetailFragmentTest {

    /** Card control on ConnectNative: both registered cards listed, one opened and switched off. */
    @Test
    public void aListedCardIsSwitchedOffOnTheServer() throws Exception {
        AppRun run = cards();
        try {
            run.tap("Debit card"); // its controls, from the debit cards' settings
            assertTrue(run.shows("Transaction types subtext", "Spending limits subtext"));
            run.screen.onBackPressed();
            run.tap("Visa Rewards");
            assertTrue(run.runUntil(() -> run.screen.findViewById(R.id.DoubleLabelSwitchRow_Switch) != null));
            SwitchCompat onOff = run.screen.findViewById(R.id.DoubleLabelSwitchRow_Switch);
            assertTrue(onOff.isChecked());
            onOff.setChecked(false);
            assertTrue(run.runUntil(() -> !held(run).isCardEnabled()));
            assertTrue(held(run, 1).isCardEnabled());
        } finally {
            end(run);
        }
    }

    /** A card left at once, before its controls are built half a second on: the list is back, nothing built on the card gone. */
    @Test
    public void aCardLeftBeforeItsControlsAreBuiltIsLeftQuietly() throws Exception {
        AppRun run = cards();
        try {
            ShadowChoreographer.setPaused(true); // frames, and the screen's fade-in, as the clock goes
            run.tap("Visa Rewards");
            assertTrue(run.runUntil(() -> run.shown() instanceof CardControlCardDetailFragment && ((CardControlCardDetailFragment) run.shown()).cardEnabled));
            run.screen.onBackPressed();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(run.shown() instanceof CardControlFragment);
        } finally {
            end(run);
        }
    }

    /** Transaction and merchant types: a tile of each switched off and updated on the server. */
    @Test
    public void typesSwitchedOffAreHeldByTheServer() throws Exception {
        AppRun run = card("Transaction types subtext");
        try {
            run.tap("Online purchases");
            press(run, run.runUntilShown(CardTransactionTypesFragment.class));
            assertTrue(run.runUntil(() -> !held(run).getTransactionTypes().get(1).isEnabled()));
            run.screen.onBackPressed();
            run.tap("Merchant types subtext");
            run.tap("Grocery");
            press(run, run.runUntilShown(CardControlMerchantsFragment.class));
            assertTrue(run.runUntil(() -> !held(run).getMerchantTypes().get(1).isEnabled()));
            assertTrue(held(run).getMerchantTypes().get(0).isEnabled());
        } finally {
            end(run);
        }
    }

    /** Add a card: an unregistered card picked from the member's cards, then its alert device; the server holds it. */
    @Test
    public void aCardIsAddedWithItsAlertDevice() throws Exception {
        AppRun run = cards();
        try {
            press(run, run.shown());
            run.tap("****8888");
            run.runUntilShown(CardControlAlertDevicesFragment.class);
            run.tap("Work phone");
            run.runUntilShown(CNFragmentCardControlAddCard.class);
            assertTrue(run.runUntil(() -> "EPH-8888".equals(held(run, 2).getEphemeralId())));
            assertEquals("UD2", held(run, 2).getAlertDeviceId());
        } finally {
            end(run);
        }
    }

    /** My location switched on; regions on the map: one added where the map is, one tapped and deleted. */
    @Test
    @Config(shadows = ShadowSupportMapFragment.class, instrumentedPackages = "com.google.android.gms.maps")
    public void regionsAreAddedAndDeletedOnTheMap() throws Exception {
        ShadowSupportMapFragment.device(new double[]{40.7128, -74.006});
        AppRun run = card("Location controls subtext");
        try {
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null
                    && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Primary device subtitle")));
            run.answer(DialogInterface.BUTTON_POSITIVE); // this device becomes the primary one
            CardControlLocationsFragment locations = run.runUntilShown(CardControlLocationsFragment.class);
            assertTrue(run.runUntil(() -> locations.getView().findViewById(R.id.DoubleLabelSwitchRow_Switch) != null)); // as one waits for the row
            ((SwitchCompat) locations.getView().findViewById(R.id.DoubleLabelSwitchRow_Switch)).setChecked(true);
            assertTrue(run.runUntil(() -> held(run).isMyLocationEnabled()));
            run.tap("Regions");
            run.runUntilShown(CNFragmentCardControlRegions.class);
            run.tap("Add region");
            run.runUntilShown(CardControlRegionsAddFragment.class);
            assertTrue(run.runUntil(() -> StandInMap.last != null && StandInMap.last.circles.isEmpty()));
            run.tap("Save");
            assertTrue(run.runUntil(() -> run.main().getSupportFragmentManager().findFragmentByTag("AddRegion") != null));
            View named = ((CNDialogFragmentInput) run.main().getSupportFragmentManager().findFragmentByTag("AddRegion")).getDialog().getWindow().getDecorView();
            ((EditText) named.findViewWithTag("regionName")).setText("Gym");
            named.findViewById(R.id.CNDialogInput_PositiveButton).performClick();
            run.runUntilShown(CNFragmentCardControlRegions.class);
            assertTrue(run.runUntil(() -> StandInMap.last.circles.size() == 3)); // the regions map again, the new one on it
            StandInMap.last.tapMap(new LatLng(40.758, -73.9855)); // on "Work"
            run.tap("Delete selected");
            assertTrue(run.runUntil(() -> held(run).getRegions().size() == 2));
            assertEquals("Home", held(run).getRegions().get(0).getLabel());
            assertEquals("Gym", held(run).getRegions().get(1).getLabel());
        } finally {
            end(run);
        }
    }

    /** Spending limits: a new limit per transaction typed in and updated on the server. */
    @Test
    public void aSpendingLimitTypedInIsHeldByTheServer() throws Exception {
        AppRun run = card("Spending limits subtext");
        try {
            type(run, "750");
            press(run, run.shown());
            assertTrue(run.runUntil(() -> "750".equals(held(run).getMaxTxnAmount())));
            assertEquals("5000", held(run).getMonthlySpendLimit());
        } finally {
            end(run);
        }
    }

    /** A limit that is not a number is refused: the letters don't go in and there is nothing to update. */
    @Test
    public void aLimitThatIsNotANumberIsRefused() throws Exception {
        AppRun run = card("Spending limits subtext");
        try {
            EditText limit = type(run, "abc");
            assertEquals("", limit.getText().toString());
            RoboMenu menu = new RoboMenu(run.screen);
            run.shown().onCreateOptionsMenu(menu, null);
            assertEquals(0, menu.size());
        } finally {
            end(run);
        }
    }

    /** Types into the limit per transaction as a keyboard does, after clearing it. */
    private static EditText type(AppRun run, String keys) throws Exception {
        run.runUntilShown(CardControlSpendingLimitsFragment.class);
        assertTrue(run.runUntil(() -> run.find("$5.00") != null));
        EditText limit = (EditText) run.find("$5.00");
        limit.setText("");
        for (char key : keys.toCharArray()) {
            limit.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + Character.toUpperCase(key)), 0));
        }
        run.runUntil(() -> true);
        return limit;
    }

    /** Card control on ConnectNative, opened once the member has landed: the registered cards. */
    private static AppRun cards() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        run.open("card-control", CardControlFragment.class);
        return run;
    }

    /** The first card opened, then one of its control tiles. */
    private static AppRun card(String tile) throws Exception {
        AppRun run = cards();
        run.tap("Visa Rewards");
        run.tap(tile);
        return run;
    }

    private static void end(AppRun run) {
        run.stop();
    }

    /** Presses the screen's first action-bar item (Update, or the add-card "+"), as the action bar does. */
    private static void press(AppRun run, androidx.fragment.app.Fragment screen) {
        RoboMenu menu = new RoboMenu(run.screen);
        screen.onCreateOptionsMenu(menu, null);
        ((RoboMenuItem) menu.getItem(0)).click();
    }

    /** The first card as the server holds it. */
    private static CardControlCard held(AppRun run) {
        return held(run, 0);
    }

    private static CardControlCard held(AppRun run, int card) {
        java.util.List<CardControlCard> cards = run.fetch(run.screen.getString(R.string.WebApi_GetCardControlCards), CardControlGetCards.class).getCards();
        return cards.size() > card ? cards.get(card) : new CardControlCard();
    }
}
