package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Utilities.AppConfig;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountHistoryFragmentTest {
    /** The ConnectNative history of a summary row: the next page on scrolling, then searched, then filtered to deposits. */
    @Test
    public void theHistoryPagesOnScrollAndIsSearchedAndFiltered() throws Exception {
        AppConfig.initialize(RuntimeEnvironment.getApplication());
        AppConfig.accountsEnabled = true; // what R.bool.Config_CN_AccountsEnabled=true gives
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://account-summary");
        try {
            run.runUntilShown(AccountsFragment.class);
            run.tap("Everyday Checking");
            AccountHistoryFragment history = run.runUntilShown(AccountHistoryFragment.class);
            assertTrue(run.shows("Grocery Market", "Payroll"));
            RecyclerView list = history.getView().findViewById(R.id.AccountHistory_HistoryItems);
            assertFalse(AppRun.texts(list).contains("Opening deposit"));
            assertTrue(run.until(() -> {
                list.scrollBy(0, 400);
                return AppRun.texts(list).contains("Opening deposit");
            }));

            EditText search = history.getView().findViewById(R.id.SearchBar_SearchInput);
            search.requestFocus();
            search.setText("payroll");
            assertTrue(run.until(() -> !AppRun.texts(list).contains("Grocery Market") && AppRun.texts(list).contains("Payroll")));
            search.clearFocus();
            assertTrue(run.until(() -> AppRun.texts(list).contains("Grocery Market")));

            run.tap("Deposit");
            assertTrue(run.until(() -> !AppRun.texts(list).contains("Grocery Market") && AppRun.texts(list).contains("Payroll")));
        } finally {
            run.stop();
        }
    }
}
