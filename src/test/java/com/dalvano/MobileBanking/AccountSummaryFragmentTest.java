package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountSummaryFragmentTest {
    @Test
    public void listsTheOpenAccountsUnderThePromotion() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            assertTrue(app.shows("Everyday Checking", "Savings", "Auto Loan", "Visa Rewards ****2222"));
            assertFalse(AppRun.texts(summary.getView()).contains("Holiday Club"));
            ListView list = summary.getView().findViewById(R.id.AccountSummary_List);
            assertTrue(app.until(() -> list.getHeaderViewsCount() > 0));
            assertNotNull(list.findViewById(R.id.AccountSummary_Promotion));
        } finally {
            app.stop();
        }
    }
}
