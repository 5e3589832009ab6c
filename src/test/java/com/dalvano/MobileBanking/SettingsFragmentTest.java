/*
 * Robolectric tests of the settings screens, each driven through AppRun against the server. A test
 * signs a member in and opens a screen by deep link, navigateToFragment or run.open. It then fills
 * fields, submits through menu items or buttons, and checks the result by fetching the server's
 * data with run.fetch rather than trusting the screen. Waits are polls through run.until or
 * runUntil. Private helpers find views by text or hint, climb to the ancestor that takes clicks,
 * and list the server's addresses. Every test stops its run in finally.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Data.Models.Address;
import com.dalvano.MobileBanking.Services.Models.GetAddressesResponse;
import com.dalvano.MobileBanking.Services.Models.GetEmailResponse;
import com.dalvano.MobileBanking.Services.Models.UserPreferenceResponse;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Profile: the closed-accounts toggle is kept; a malformed e-mail address is refused, a good one kept. */
    @Test
    public void closedAccountsAndEmailChangesReachTheServer() throws Exception {
        // The third argument is the deep link to open after sign-in; the other tests pass null and
        // navigate themselves.
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://settings");
        try {
            SettingsFragment settings = run.runUntilShown(SettingsFragment.class);
            SwitchCompat closed = settings.getView().findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Toggle);
            // The toggle is flipped from whatever state it starts in, so the test holds for either
            // starting value.
            boolean before = closed.isChecked();
            closed.setChecked(!before);
            String preferences = run.screen.getString(R.string.WebApi_GetAccountPreferences);
            // Polls the server's preference until it differs from the starting value, which shows
            // the flip was sent and not just drawn.
            assertTrue(run.runUntil(() -> run.fetch(preferences, UserPreferenceResponse.class).showClosedAccounts() != before));

            // The legacy form (the shipped build, ConnectNative on, opens CNFragmentMemberEmailEdit from Settings).
            run.main().navigateToFragment(FragmentChangeEmail.newInstance(), true);
            FragmentChangeEmail change = run.runUntilShown(FragmentChangeEmail.class);
            // Each labelled row wraps its input; LISI_Input is the editable inside the row.
            EditText email = change.getView().findViewById(R.id.ChangeEmail_Email).findViewById(R.id.LISI_Input);
            EditText confirm = change.getView().findViewById(R.id.ChangeEmail_ConfirmEmail).findViewById(R.id.LISI_Input);
            String url = run.screen.getString(R.string.WebApi_GetUserInfoEmail);
            String old = run.fetch(url, GetEmailResponse.class).getEmail();
            // The form fills in the current address asynchronously; waiting until it shows the
            // server's value keeps that load from overwriting the text set next.
            assertTrue(run.runUntil(() -> email.getText().toString().equals(old)));
            // No "@", so the address is malformed.
            email.setText("alice.example.org");
            confirm.setText("alice.example.org");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Please enter a valid e-mail address."))); // the server refuses it, and says why
            // The refused change leaves the server's address as it was.
            assertEquals(old, run.fetch(url, GetEmailResponse.class).getEmail());
            // Dismissed so that the next getLatestDialog check cannot match this dialog.
            ShadowDialog.getLatestDialog().dismiss();

            email.setText("alice@example.org");
            confirm.setText("alice@example.org");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            // Polls the server until the well-formed address has replaced the old one.
            assertTrue(run.runUntil(() -> "alice@example.org".equals(run.fetch(url, GetEmailResponse.class).getEmail())));
        } finally {
            run.stop();
        }
    }

    /** Change address, legacy form (several addresses): an empty first line is refused; an address added, one edited, then deleted. */
    @Test
    public void addressesAreAddedEditedAndDeleted() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // The legacy list (the shipped build, ConnectNative on, opens MemberAddressesFragment from Settings).
            run.main().navigateToFragment(ChangeAddressesFragment.newInstance(run.screen), true);
            ChangeAddressesFragment list = run.runUntilShown(ChangeAddressesFragment.class);
            // The member starts with these two addresses.
            assertTrue(run.shows("12 Elm Street", "PO Box 77"));
            list.getView().findViewById(R.id.ChangeAddresses_AddAddress).performClick();
            FragmentChangeAddress form = run.runUntilShown(FragmentChangeAddress.class);
            // Address line one is left empty, so the submit must be refused.
            type(form, R.id.ChangeAddress_City, "Albany");
            type(form, R.id.ChangeAddress_State, "NY");
            type(form, R.id.ChangeAddress_PostalCode, "12207");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Address1 validation error")));
            // Pressing the positive button clears the error dialog and leaves the form open for
            // the next attempt.
            run.answer(DialogInterface.BUTTON_POSITIVE);
            // The addresses helper ends each first line with a space, hence the trailing space;
            // the server still holds only the original two.
            assertEquals("12 Elm Street PO Box 77 ", addresses(run));

            // The same form is still open after the error, so only line one needs filling.
            type(form, R.id.ChangeAddress_AddressOne, "9 Oak Lane");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Address added successfully")));
            run.answer(DialogInterface.BUTTON_POSITIVE);
            // The new address comes last in the server's list.
            assertTrue(run.until(() -> addresses(run).equals("12 Elm Street PO Box 77 9 Oak Lane ")));

            // tapRow reports whether a row with that text was found; the list fragment is fetched
            // again because the form has been replaced by the list.
            assertTrue(run.tapRow(run.runUntilShown(ChangeAddressesFragment.class).getView().findViewById(R.id.ChangeAddress_Addresses), "PO Box 77"));
            FragmentChangeAddress edit = run.runUntilShown(FragmentChangeAddress.class);
            type(edit, R.id.ChangeAddress_AddressOne, "PO Box 78");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Address changed successfully")));
            run.answer(DialogInterface.BUTTON_POSITIVE);
            // The edited address keeps its place in the list.
            assertTrue(run.until(() -> addresses(run).equals("12 Elm Street PO Box 78 9 Oak Lane ")));

            assertTrue(run.tapRow(run.runUntilShown(ChangeAddressesFragment.class).getView().findViewById(R.id.ChangeAddress_Addresses), "PO Box 78"));
            run.runUntilShown(FragmentChangeAddress.class);
            // The delete button is looked up through the activity rather than the form fragment.
            run.screen.findViewById(R.id.ChangeAddress_DeleteAddress).performClick();
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Delete address")));
            run.answer(DialogInterface.BUTTON_POSITIVE);
            assertTrue(run.until(() -> addresses(run).equals("12 Elm Street 9 Oak Lane ")));
        } finally {
            run.stop();
        }
    }

    /** Change address, ConnectNative forms: an address deleted, one added (its state picked from the server's list, no category, so neither the list nor its form shows one), then edited (a ZIP under five digits can't be saved). */
    @Test
    public void memberAddressFormsAddEditAndDelete() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // Opened by its deep-link name; run.open returns the fragment once shown.
            run.open("member-addresses", MemberAddressesFragment.class);
            // Rows in this list show the first line and the city joined by a comma.
            assertTrue(run.shows("12 Elm Street, Springfield", "PO Box 77, Springfield"));
            run.tap("PO Box 77, Springfield");
            CNFragmentMemberAddressForm delete = run.runUntilShown(CNFragmentMemberAddressForm.class);
            assertTrue(run.until(() -> field(delete.getView(), "Address1 placeholder") != null)); // its address shown, as a person deletes it
            // The form's Delete item is in the activity's options menu.
            menu(run, "Delete");
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Confirm delete")));
            // The confirm control is found inside the dialog by its text, and click climbs to the
            // view that takes the tap.
            click(field(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm delete"));
            assertTrue(run.until(() -> addresses(run).equals("12 Elm Street ")));

            run.runUntilShown(MemberAddressesFragment.class);
            menu(run, "Add");
            CNFragmentMemberAddressForm add = run.runUntilShown(CNFragmentMemberAddressForm.class);
            assertTrue(run.until(() -> field(add.getView(), "Address1 placeholder") != null));
            field(add.getView(), "Address1 placeholder").setText("9 Oak Lane");
            field(add.getView(), "City placeholder").setText("Albany");
            field(add.getView(), "Zip code placeholder").setText("12207");
            field(add.getView(), "State placeholder").performClick();
            // The state choices come from the server, so this waits until the picker dialog lists
            // New York.
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "New York")));
            click(field(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New York"));
            run.tap("Add Address");
            assertTrue(run.until(() -> addresses(run).equals("12 Elm Street 9 Oak Lane ")));

            run.runUntilShown(MemberAddressesFragment.class);
            assertTrue(run.shows("9 Oak Lane, Albany"));
            assertFalse(AppRun.texts(run.screen.getWindow().getDecorView()).contains("<<")); // saved with no category, it shows none
            run.tap("9 Oak Lane, Albany");
            CNFragmentMemberAddressForm edit = run.runUntilShown(CNFragmentMemberAddressForm.class);
            assertTrue(run.until(() -> field(edit.getView(), "Address1 placeholder") != null));
            assertFalse(AppRun.texts(run.screen.getWindow().getDecorView()).contains("<<")); // nor does its form
            field(edit.getView(), "Address1 placeholder").setText("11 Oak Lane");
            field(edit.getView(), "Zip code placeholder").setText("1004");
            assertFalse(tappable(run.find("Save Address"))); // a ZIP under five digits can't be sent
            field(edit.getView(), "Zip code placeholder").setText("12208");
            run.tap("Save Address");
            assertTrue(run.until(() -> addresses(run).equals("12 Elm Street 11 Oak Lane ")));
            // Index 1 is the edited address, the second in "12 Elm Street 11 Oak Lane ".
            assertEquals("12208", run.fetch(run.screen.getString(R.string.WebApi_GetUserInfoAddresses), GetAddressesResponse.class).getAddresses().get(1).getPostalCode());
        } finally {
            run.stop();
        }
    }

    /** Phone numbers (ConnectNative form) of a member with none: a nine-digit mobile number can't be sent; a new one of ten digits is kept, and the reloaded form shows it. */
    @Test
    public void phoneNumbersOfTenDigitsAreKept() throws Exception {
        // This member has no phone numbers on file.
        AppRun run = AppRun.signedIn("bob", "Secret#42", null);
        try {
            MemberPhoneEditFragment form = run.open("member-phone-edit", MemberPhoneEditFragment.class);
            assertTrue(run.shows("Update Phone Numbers"));
            // Fields come in focus order, and the test treats the second one as the mobile number.
            java.util.List<EditText> fields = fields(form);
            // Nine digits, one short of a full number.
            fields.get(1).setText("555010019");
            // run.find may return null; tappable then answers false, as it does when the button
            // and its ancestors have lost their click listeners.
            assertTrue(run.until(() -> !tappable(run.find("Update Phone Numbers"))));
            fields.get(1).setText("5550100199");
            assertTrue(run.until(() -> tappable(run.find("Update Phone Numbers"))));
            run.tap("Update Phone Numbers");
            assertTrue(run.until(() -> {
                try {
                    // The checked exceptions of run.fetch cannot leave the lambda, so they are
                    // rethrown unchecked.
                    return "5550100199".equals(run.fetch("api/v1/member/phones", org.json.JSONObject.class).optString("mobilePhoneNumber"));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }));
            assertTrue(run.until(() -> { // the form, drawn afresh, shows the number
                java.util.List<EditText> now = fields(form);
                // A new EditText instance shows the form was rebuilt; non-digits are stripped, so
                // any formatting the form adds to the number does not matter.
                return now.size() > 1 && now.get(1) != fields.get(1) && now.get(1).getText().toString().replaceAll("\\D", "").equals("5550100199");
            }));
        } finally {
            run.stop();
        }
    }

    /**
     * getFocusables(FOCUS_FORWARD) yields the focusable views in forward order; only the EditTexts
     * are kept, so the result is empty when there are none.
     */
    private static java.util.List<EditText> fields(MemberPhoneEditFragment form) {
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        for (android.view.View v : form.getView().getFocusables(android.view.View.FOCUS_FORWARD)) {
            if (v instanceof EditText) fields.add((EditText) v);
        }
        return fields;
    }

    private static boolean showing(android.app.Dialog dialog, String text) {
        // Null-safe, so it answers false before any dialog has been shown and a poll simply keeps
        // waiting.
        return dialog != null && dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static boolean tappable(android.view.View view) {
        // Walks from the view up through its View ancestors; a null view, such as a find with no
        // match, gives false.
        for (; view != null; view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null) {
            if (view.hasOnClickListeners()) return true;
        }
        return false;
    }

    /** Taps a view of a dialog as a finger would: the nearest one holding it that takes clicks, or its list row. */
    private static void click(android.view.View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) view = (android.view.View) view.getParent();
        // The loop stops at the first view with a click listener, or at a row whose parent is an
        // AdapterView; rows are tapped through the list so its item listener runs.
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            // The row's adapter position is looked up from the view; the id passed is 0.
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
    }

    private static void menu(AppRun run, String title) {
        // Reads the main activity's options menu through its Robolectric shadow; every item with a
        // matching title is invoked as a tap would, and no match does nothing.
        android.view.Menu menu = shadowOf(run.main()).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) ((androidx.appcompat.view.menu.MenuItemImpl) menu.getItem(i)).invoke();
        }
    }

    /** The shown text view whose text or hint is the given one, or its row (null if none). */
    private static android.widget.TextView field(android.view.View view, String text) {
        // isShown also requires every ancestor to be visible; the hint goes through
        // String.valueOf, so a missing hint compares as "null".
        if (view instanceof android.widget.TextView && view.isShown() && (text.equals(((android.widget.TextView) view).getText().toString()) || text.equals(String.valueOf(((android.widget.TextView) view).getHint())))) {
            return (android.widget.TextView) view;
        }
        // Depth-first over children in order, so the first match in layout order wins.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.TextView found = field(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The row id picks the labelled row, and LISI_Input the editable inside it.
     */
    private static void type(androidx.fragment.app.Fragment form, int row, String text) {
        ((android.widget.TextView) form.getView().findViewById(row).findViewById(R.id.LISI_Input)).setText(text);
    }

    /** The first lines of the member's addresses as the server holds them. */
    private static String addresses(AppRun run) {
        // Each first line is followed by a space, so two addresses give "A B ", and an empty list
        // gives "".
        StringBuilder lines = new StringBuilder();
        try {
            for (Address address : run.fetch(run.screen.getString(R.string.WebApi_GetUserInfoAddresses), GetAddressesResponse.class).getAddresses()) {
                lines.append(address.getAddress1()).append(' ');
            }
        } catch (Exception e) {
            // Rethrown unchecked so the helper can be called inside polling lambdas.
            throw new IllegalStateException(e);
        }
        return lines.toString();
    }

    /** Change address, legacy list: a member with no address yet is offered the add-address row and its form. */
    @Test
    public void aMemberWithNoAddressCanAddAFirstOne() throws Exception {
        // This member has no address yet.
        AppRun run = AppRun.signedIn("dave", "Dave#2026", null);
        try {
            run.main().navigateToFragment(ChangeAddressesFragment.newInstance(run.screen), true);
            ChangeAddressesFragment list = run.runUntilShown(ChangeAddressesFragment.class);
            // The add row appears only after the list has loaded, so the test waits for it before
            // clicking.
            assertTrue(run.runUntil(() -> list.getView().findViewById(R.id.ChangeAddresses_AddAddress) != null));
            list.getView().findViewById(R.id.ChangeAddresses_AddAddress).performClick();
            run.runUntilShown(FragmentChangeAddress.class);
        } finally {
            run.stop();
        }
    }
}
