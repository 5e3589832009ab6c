/*
 * Robolectric tests of the account history screen, each run through an AppRun signed in as alice
 * and opened at the account summary by its route. Each test taps an account's row, then waits on
 * the app's state through until or runUntil and asserts the boolean they return. The tests cover
 * renaming an account from the history header, a loan's single page, and turning the device
 * mid-request, and each stops its run in finally.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvano.MobileBanking.Utilities.JsonRequester;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 2000dp-high screen lets a list lay out all its rows at once; the third test overrides it
 * with a phone height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HistoryFragmentTest {
    @Test
    public void showsTheHistoryOfTheTappedAccountAndRenamesIt() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            assertTrue(app.shows("Everyday Checking", "0.1%"));
            ListView accounts = summary.getView().findViewById(R.id.AccountSummary_List);
            // Walks the laid-out children until one shows the account's name, so the row must be
            // among the views the list has built.
            int row = 0;
            while (!AppRun.texts(accounts.getChildAt(row)).contains("Everyday Checking")) row++;
            // performItemClick wants the adapter position, so the child index is offset by the
            // first visible position: child 2 with item 3 at the top is item 5.
            accounts.performItemClick(accounts.getChildAt(row), row + accounts.getFirstVisiblePosition(), 0);
            assertTrue(app.until(() -> app.shown() instanceof HistoryFragment));
            assertTrue(app.shows("Grocery Market", "Payroll", "Coffee House", "-$82.40", "$2,533.15"));

            app.shown().getView().findViewById(R.id.AccountHistory_Header_EditNickname).performClick();
            // The nickname dialog sits outside the fragment's views, so it is reached through
            // Robolectric's latest shown dialog.
            assertTrue(app.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.AccountNickname_Input)).setText("Bills");
            dialog.findViewById(R.id.AccountNickname_OK).performClick();
            // Cached accounts turning null is taken as the sign the rename finished, so the
            // summary shown after back loads them again with the new name.
            assertTrue(app.until(() -> SessionState.memberAccounts == null));
            app.main().onBackPressed();
            assertTrue(app.until(() -> app.shown() instanceof AccountSummaryFragment));
            assertTrue(app.shows("Bills", "Savings"));
        } finally {
            app.stop();
        }
    }

    /** A loan's history: its rate in the header, and its one page listed once when the end of the list asks for more. */
    @Test
    public void aLoanShowsItsRateAndItsOnePageOnce() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            app.tapRow(summary.getView().findViewById(R.id.AccountSummary_List), "Auto Loan");
            HistoryFragment history = app.runUntilShown(HistoryFragment.class);
            ListView list = history.getView().findViewById(R.id.History_AccountHistoryListItems);
            assertTrue(app.shows("5.25%", "$12,775.00"));
            history.requestNextPage();
            // Waits until no request is under way, so the list holds whatever the extra page call
            // added.
            assertTrue(app.until(() -> !JsonRequester.getInstance().isInProgress()));
            String rows = AppRun.texts(list);
            // The balance was shown before the call; equal first and last indexes mean its text
            // occurs once, so the one page was not listed again.
            assertEquals(rows.indexOf("$12,775.00"), rows.lastIndexOf("$12,775.00"));
        } finally {
            app.stop();
        }
    }

    /** On a phone-high screen (the first page fills it), the device turned while the next page loads: the progress shows over the new screen. */
    @Test
    @Config(qualifiers = "h470dp")
    public void theHistoryUnderWayAsTheDeviceTurnsShowsItsProgressOverTheNewScreen() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            app.tapRow(summary.getView().findViewById(R.id.AccountSummary_List), "Everyday Checking");
            HistoryFragment history = app.runUntilShown(HistoryFragment.class);
            assertTrue(app.shows("Grocery Market") && app.until(() -> !JsonRequester.getInstance().isInProgress()));
            // Kept to tell the recreated activity apart from the one the request began under.
            Activity before = history.getActivity();
            history.requestNextPage();
            before.recreate();
            assertTrue(app.until(() -> history.getActivity() != before && history.isResumed()));
            // Takes the last ProgressDialog shown and unwraps its context to the activity it was
            // built on, which must be the new activity, not the one torn down.
            assertEquals(history.getActivity(), ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((a, b) -> b).map(d -> ((ContextWrapper) d.getContext()).getBaseContext()).get());
        } finally {
            app.stop();
        }
    }
}
