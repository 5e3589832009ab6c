/*
 * Robolectric test of linked accounts, run through an AppRun signed in and opened at the
 * linked-accounts deep link. It adds an account through its form and confirmation. It then
 * verifies a pending account by deep link, first with a wrong deposit and then the right one,
 * opens an account's info and removes the added account. The helpers collect form fields in focus
 * order, read an account's status straight from the server's API, and find and click a view by its
 * exact text in the dialog on top.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LinkedAccountsFragmentTest {
    /** Adds an account, verifies the pending one (a wrong amount refused), shows an account's info and removes the added one. */
    @Test
    public void addVerifyShowAndRemoveLinkedAccounts() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://linked-accounts");
        try {
            run.runUntilShown(LinkedAccountsFragment.class);
            assertTrue(run.shows("Other Bank Checking", "Brokerage Cash"));
            // The Add action is found by its title among the options menu items and invoked
            // directly, as a tap on it would.
            Menu menu = shadowOf(run.main()).getOptionsMenu();
            for (int i = 0; i < menu.size(); i++) {
                if ("Add".equals(String.valueOf(menu.getItem(i).getTitle()))) ((MenuItemImpl) menu.getItem(i)).invoke();
            }
            run.runUntilShown(LinkedAccountsAddAccountFragment.class);
            // Fields come in forward focus order, so the indexes follow the form's layout.
            List<EditText> fields = fields(run.shown().getView());
            fields.get(0).setText("011000015");
            fields.get(1).setText("12345678");
            fields.get(2).setText("Rainy Day");
            // The account type field opens a dialog list, from which tapIn picks Savings.
            click(run.shown().getView().findViewById(R.id.ComponentSelectionField_SelectionField));
            tapIn(run, "Savings");
            run.tap("Add Account");
            run.runUntilShown(LinkedAccountsConfirmationFragment.class);
            run.tap("Done");
            run.runUntilShown(LinkedAccountsFragment.class);
            assertTrue(run.shows("Rainy Day", "Brokerage Cash"));

            // Entering 7 and 54 cents lands on the error screen while the server still lists LNK2
            // as Pending; 7 and 45 then verify it.
            verify(run, "54");
            run.runUntilShown(ErrorFragment.class);
            assertEquals("Pending", status(run, "LNK2"));
            verify(run, "45");
            run.runUntilShown(LinkedAccountsFragment.class);
            assertTrue(run.runUntil(() -> "Verified".equals(status(run, "LNK2"))));

            run.tap("Other Bank Checking");
            tapIn(run, "Account Info");
            // The info dialog is waited on until its text includes 021000021.
            assertTrue(run.until(() -> AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("021000021")));
            ShadowDialog.getLatestDialog().dismiss();

            run.tap("Rainy Day");
            tapIn(run, "Remove Account");
            assertTrue(run.until(() -> AppRun.texts(run.shown().getView()).contains("Brokerage Cash") && !AppRun.texts(run.shown().getView()).contains("Rainy Day")));
        } finally {
            run.stop();
        }
    }

    /** Opens the verify screen as the e-mailed link does and enters the deposits 7 cents and the given cents. */
    private static void verify(AppRun run, String cents) throws Exception {
        // The account JSON rides in the query, encoded with Uri.encode so its quotes and braces
        // survive parsing.
        FragmentNavigator.navigate(run.main(), Uri.parse("cn://linked-accounts-verify-account?account=" + Uri.encode("{\"identifier\":\"LNK2\",\"nickname\":\"Brokerage Cash\"}")));
        LinkedAccountsVerifyFragment verify = run.runUntilShown(LinkedAccountsVerifyFragment.class);
        assertTrue(run.shows("Enter the two deposits made to Brokerage Cash"));
        List<EditText> fields = fields(verify.getView());
        fields.get(0).setText("7");
        fields.get(1).setText(cents);
        run.tap("Verify Account");
    }

    private static String status(AppRun run, String id) {
        // Reads the status from the server's API rather than the screen; returns null when no row
        // has that identifier.
        org.json.JSONArray rows = run.fetch("api/v1/linkedaccounts", JSONObject.class).optJSONArray("accounts");
        for (int i = 0; i < rows.length(); i++) {
            if (id.equals(rows.optJSONObject(i).optString("identifier"))) return rows.optJSONObject(i).optString("status");
        }
        return null;
    }

    private static List<EditText> fields(View content) {
        List<EditText> fields = new ArrayList<>();
        // Only EditTexts are kept, in forward focus order, which callers index by position.
        for (View v : content.getFocusables(View.FOCUS_FORWARD)) {
            if (v instanceof EditText) fields.add((EditText) v);
        }
        return fields;
    }

    /** Taps the text shown in the dialog on top (a list row through its list). */
    private static void tapIn(AppRun run, String text) throws Exception {
        run.dialog();
        // Waits until a TextView with exactly this text appears in the latest dialog's window.
        assertTrue(text, run.runUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        run.runUntil(() -> true);
    }

    /** Clicks the view as a finger would: the nearest view holding it that takes clicks, or its list row. */
    private static void click(View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.hasOnClickListeners()) {
            view.performClick();
        } else {
            // A list row is clicked through its list with its position, e.g. the second row is
            // position 1 when the list starts at its top.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        }
    }

    /**
     * Depth-first search returning the first TextView whose whole text equals the given one, in
     * child order; partial matches are not found, and null means none matched.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
