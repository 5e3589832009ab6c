package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.Utilities.AppConfig;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The shared ConnectNative dialogs, opened from the screens that show them (the action sheet from linked
 * accounts: LinkedAccountsFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CNDialogsTest {

    /** The nickname dialog, from the menu of an account opened on the accounts summary: the new name reaches the server and the title. */
    @Test
    public void theNicknameTypedOnAnAccountIsSaved() throws Exception {
        AppConfig.initialize(RuntimeEnvironment.getApplication());
        AppConfig.accountsEnabled = true;
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://account-summary");
        try {
            run.runUntilShown(AccountsFragment.class);
            run.tap("Everyday Checking");
            run.runUntilShown(AccountHistoryFragment.class);
            assertTrue(run.shows("Grocery Market"));
            menu(run, "Change account nickname title");
            android.app.Dialog dialog = run.dialog();
            ((EditText) dialog.findViewById(R.id.ChangeAccountNickname_Input)).setText("Bills");
            dialog.findViewById(R.id.ChangeAccountNickname_OK).performClick();
            assertTrue(run.shows("Bills"));
            assertTrue(run.fetch("api/v1/accounts/summary", JSONObject.class).toString().contains("\"description\":\"Bills\""));
        } finally {
            run.stop();
        }
    }

    /** The input dialog, from the alert devices of a card being added: the phone typed in is added on the server and listed. */
    @Test
    public void anAlertDeviceTypedInIsAdded() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            run.open("card-control", CardControlFragment.class);
            assertTrue(run.shows("Visa Rewards")); // the cards listed, as a member sees them before adding one
            menu(run, "Add");
            run.tap("****8888");
            run.runUntilShown(CardControlAlertDevicesFragment.class);
            run.tap("Add new device");
            View form = run.dialog().getWindow().getDecorView();
            ((EditText) form.findViewWithTag("phoneNumber")).setText("5551230000");
            ((EditText) form.findViewWithTag("deviceNickname")).setText("Kitchen phone");
            click(run, "Ok");
            assertTrue(run.shows("Kitchen phone"));
        } finally {
            run.stop();
        }
    }

    /** The list of values, from the state field of the new-address form: the state picked from the server's list fills the field. */
    @Test
    public void aStatePickedFromTheListFillsTheAddressForm() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            run.open("member-addresses", MemberAddressesFragment.class);
            menu(run, "Add");
            CNFragmentMemberAddressForm form = run.runUntilShown(CNFragmentMemberAddressForm.class);
            assertTrue(run.until(() -> hinted(form.getView(), "State placeholder") != null));
            hinted(form.getView(), "State placeholder").performClick();
            click(run, "New York");
            assertTrue(run.until(() -> "New York".equals(hinted(form.getView(), "State placeholder").getText().toString())));
        } finally {
            run.stop();
        }
    }

    private static TextView hinted(View view, String hint) {
        if (view instanceof TextView && hint.equals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = hinted(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The days-of-month and nth-weekday dialogs, from the monthly options of a new schedule: each choice shows in its row and clears the other. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void theMonthlyDaysChosenShowOnTheSchedule() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            ScheduleTransferFragment schedule = CNFragmentTransfersTest.newSchedule(run, 3); // One-Time -> Monthly
            run.tap("Each");
            click(run, "15");
            assertTrue(run.shows("The transfer will occur every month on the 15th"));
            run.dialog().dismiss();
            run.tap("On the");
            run.dialog().dismiss();
            assertTrue(run.shows("The transfer will occur every month on the first Sunday"));
            assertFalse(AppRun.texts(schedule.getView()).contains("15th"));
        } finally {
            run.stop();
        }
    }

    /** The nth-weekday sheet, open as the screen is recreated (turned): it shows on the new screen, and once closed it is gone. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel pickers measure their rows with real font metrics
    public void theNthWeekdaySheetTurnsWithTheScreenAndCloses() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://transfer");
        try {
            CNFragmentTransfersTest.newSchedule(run, 3); // One-Time -> Monthly
            run.tap("On the");
            run.dialog();
            DialogFragment sheet = (DialogFragment) run.main().getSupportFragmentManager().findFragmentByTag("nthDayOfMonthSelection");
            ActivityMobileBanking turned = run.main();
            turned.recreate();
            assertTrue(run.runUntil(() -> sheet.getActivity() != turned && sheet.getDialog() != null && sheet.getDialog().isShowing()));
            run.screen = sheet.getActivity();
            assertSame(run.main(), ((ContextWrapper) sheet.getDialog().getContext()).getBaseContext());
            sheet.getDialog().cancel(); // back pressed
            assertTrue(run.runUntil(() -> run.main().getSupportFragmentManager().findFragmentByTag("nthDayOfMonthSelection") == null));
        } finally {
            run.stop();
        }
    }

    private static void menu(AppRun run, String title) {
        android.view.Menu menu = shadowOf(run.main()).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                ((androidx.appcompat.view.menu.MenuItemImpl) menu.getItem(i)).invoke();
            }
        }
    }

    /** Clicks the shown text (or the view holding it that takes the click) in the dialog on top. */
    static void click(AppRun run, String text) throws Exception {
        View dialog = run.dialog().getWindow().getDecorView();
        assertTrue(text, run.runUntil(() -> AppRun.find(dialog, text) != null));
        View view = AppRun.find(dialog, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
