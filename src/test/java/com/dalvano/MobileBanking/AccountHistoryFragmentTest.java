/*
 * Robolectric tests of the account history screen. Each test signs in through summary() to the
 * ConnectNative accounts summary and calls run.stop() in finally. Tapping an account row opens
 * AccountHistoryFragment. The tests then read the texts in its RecyclerView to check paging on
 * scroll, narrowing by search, the deposit filter and its reset. One test also checks a nickname
 * change, made from the options menu, that reaches the action bar title and the summary.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Menu;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvano.MobileBanking.Utilities.AppConfig;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountHistoryFragmentTest {
    /** The ConnectNative summary under its promotion banner; the history of a row: the next page on scrolling, then searched, then filtered to deposits. */
    @Test
    public void theHistoryPagesOnScrollAndIsSearchedAndFiltered() throws Exception {
        AppRun run = summary();
        try {
            // The summary counts as settled only once the promotion banner's pager has an adapter
            // with two or more pages; rows are tapped after that.
            assertTrue(run.until(() -> {
                ViewPager banner = run.shown().getView().findViewById(R.id.PromotionBannerViewPager);
                return banner != null && banner.getAdapter() != null && banner.getAdapter().getCount() >= 2;
            }));
            run.tap("Everyday Checking");
            AccountHistoryFragment history = run.runUntilShown(AccountHistoryFragment.class);
            assertTrue(run.shows("Grocery Market", "Payroll"));
            RecyclerView list = history.getView().findViewById(R.id.AccountHistory_HistoryItems);
            // The opening deposit is not on the first page, so seeing it after scrolling shows
            // that a later page was loaded.
            assertFalse(AppRun.texts(list).contains("Opening deposit"));
            assertTrue(run.until(() -> {
                // Each check scrolls a further 400 pixels, so the list keeps moving toward its end
                // until the later page's row appears.
                list.scrollBy(0, 400);
                return AppRun.texts(list).contains("Opening deposit");
            }));

            EditText search = history.getView().findViewById(R.id.SearchBar_SearchInput);
            // The text is set while the field has focus. Clearing focus below, with the text still
            // in place, is expected to bring back the unfiltered list.
            search.requestFocus();
            search.setText("payroll");
            assertTrue(run.until(() -> !AppRun.texts(list).contains("Grocery Market") && AppRun.texts(list).contains("Payroll")));
            search.clearFocus();
            assertTrue(run.until(() -> AppRun.texts(list).contains("Grocery Market")));

            // The deposit filter keeps Payroll and drops Grocery Market, the same split the
            // payroll search gave.
            run.tap("Deposit");
            assertTrue(run.until(() -> !AppRun.texts(list).contains("Grocery Market") && AppRun.texts(list).contains("Payroll")));
        } finally {
            run.stop();
        }
    }

    /** A nickname typed in the history's dialog is kept by the server and shown in the summary. */
    @Test
    public void aNicknameChangedOnTheHistoryShowsInTheSummary() throws Exception {
        AppRun run = summary();
        try {
            run.tap("Savings");
            run.runUntilShown(AccountHistoryFragment.class);
            assertTrue(run.shows("Dividend"));
            // The nickname action is reached through the activity's options menu. The item whose
            // title matches is invoked directly rather than tapped on screen.
            Menu menu = shadowOf(run.main()).getOptionsMenu();
            for (int i = 0; i < menu.size(); i++) {
                if ("Change account nickname title".equals(String.valueOf(menu.getItem(i).getTitle()))) ((MenuItemImpl) menu.getItem(i)).invoke();
            }
            Dialog dialog = run.dialog();
            ((EditText) dialog.findViewById(R.id.ChangeAccountNickname_Input)).setText("Rainy Day Fund");
            dialog.findViewById(R.id.ChangeAccountNickname_OK).performClick();
            // The new nickname is checked first in the action bar title. Then, back on the
            // summary, it must be listed beside the other account.
            assertTrue(run.until(() -> "Rainy Day Fund".equals(String.valueOf(run.main().getSupportActionBar().getTitle()))));
            run.main().onBackPressed();
            run.runUntilShown(AccountsFragment.class);
            assertTrue(run.shows("Rainy Day Fund", "Everyday Checking"));
        } finally {
            run.stop();
        }
    }

    /** Signed in with the ConnectNative accounts summary shown. */
    private static AppRun summary() throws Exception {
        AppConfig.initialize(RuntimeEnvironment.getApplication());
        AppConfig.accountsEnabled = true; // what R.bool.Config_CN_AccountsEnabled=true gives
        // Signs in and goes straight to the ConnectNative account summary URI. The run is returned
        // only after AccountsFragment is shown.
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://account-summary");
        run.runUntilShown(AccountsFragment.class);
        return run;
    }

    /** Filtered to deposits and back to all transactions, the first page shows again as it was. */
    @Test
    public void theFilterSetBackToAllShowsTheFirstPageAgain() throws Exception {
        AppRun run = summary();
        try {
            run.tap("Everyday Checking");
            AccountHistoryFragment history = run.runUntilShown(AccountHistoryFragment.class);
            assertTrue(run.shows("Grocery Market", "Payroll"));
            RecyclerView list = history.getView().findViewById(R.id.AccountHistory_HistoryItems);
            // The first page's texts are captured as one string before filtering. The last check
            // then compares the whole page, not just a single row.
            String firstPage = AppRun.texts(list);
            run.tap("Deposit");
            assertTrue(run.until(() -> !AppRun.texts(list).contains("Grocery Market")));
            run.tap("All transactions");
            // Choosing all transactions must restore exactly the captured first page, so a reset
            // that kept deposit-only rows or lost rows would fail.
            assertTrue(run.until(() -> firstPage.equals(AppRun.texts(list))));
        } finally {
            run.stop();
        }
    }
}
