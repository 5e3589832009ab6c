/*
 * Tests the transfer form end to end. A one-off transfer is refused for insufficient funds and
 * then sent; a saved transfer is made, replayed from the saved list and deleted. Balances are
 * checked on the account summary after each completed transfer. The package-visible helpers open,
 * choose and submit each wait until the expected fragment is shown and resumed, or until the
 * success toast appears, before returning, so calls can chain in order.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TransferFragmentTest {
    @Test
    public void movesMoneyBetweenTheChosenAccounts() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            TransferFragment transfer = open(app);
            choose(app, transfer, R.id.Transfer_FromAccount_Container, "Everyday Checking");
            choose(app, transfer, R.id.Transfer_ToAccount_Container, "Savings");

            // The amount exceeds the source balance; the toast is asserted without waiting, so the
            // refusal is shown as soon as the click is made.
            transfer.amountField.setText("5000.00");
            transfer.getView().findViewById(R.id.Transfer_Submit).performClick();
            assertEquals(StringResource.Transfer_Error_InsufficientFunds.getResourceValue(), ShadowToast.getTextOfLatestToast());

            transfer.amountField.setText("100.00");
            transfer.getView().findViewById(R.id.Transfer_Submit).performClick();
            ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The success toast appears only after the confirmation dialog's positive button, and
            // the server round trip, so this polls.
            assertTrue(app.until(() -> StringResource.Transfer_TransferSuccess.getResourceValue().equals(ShadowToast.getTextOfLatestToast())));
            app.open("account-summary", AccountSummaryFragment.class);
            // Balances after moving 100.00 from checking to savings.
            assertTrue(app.shows("$2,300.75", "$5,300.00"));

            // Saved: made once with "save", then run again from the saved transfers, then deleted.
            transfer = open(app);
            choose(app, transfer, R.id.Transfer_FromAccount_Container, "Savings");
            choose(app, transfer, R.id.Transfer_ToAccount_Container, "Everyday Checking");
            transfer.amountField.setText("25.00");
            // Checked, so the submit also stores the transfer in the saved list.
            transfer.saveTransferToggle.setChecked(true);
            submit(app, transfer);
            // After the submit the shown fragment is again a TransferFragment, taken from the
            // screen rather than reused.
            transfer = (TransferFragment) app.shown();
            transfer.onOptionsItemSelected(new RoboMenuItem(R.id.Menu_Transfers_SavedTransfers));
            assertTrue(app.until(() -> app.shown() instanceof SavedTransfersFragment && app.shown().getView() != null));
            ListView saved = app.shown().getView().findViewById(R.id.SavedTransfers);
            // Tapping a saved transfer returns to the form filled in with that transfer.
            app.tapRow(saved, "$25.00");
            // An effectively final copy, so the lambdas below can use it.
            TransferFragment form = transfer;
            assertTrue(app.until(() -> app.shown() == form && form.isResumed()));
            assertTrue(app.until(() -> "$25.00".equals(form.amountField.getText().toString())));
            submit(app, form);
            app.open("account-summary", AccountSummaryFragment.class);
            // Two 25.00 transfers from savings to checking move 50.00 in all: 2,300.75 + 50 =
            // 2,350.75 and 5,300.00 − 50 = 5,250.00.
            assertTrue(app.shows("$2,350.75", "$5,250.00"));

            open(app).onOptionsItemSelected(new RoboMenuItem(R.id.Menu_Transfers_SavedTransfers));
            assertTrue(app.until(() -> app.shown() instanceof SavedTransfersFragment && app.shown().getView() != null));
            SavedTransfersFragment list = (SavedTransfersFragment) app.shown();
            ListView rows = list.getView().findViewById(R.id.SavedTransfers);
            // Three saved transfers, one of them made by this test.
            assertTrue(app.until(() -> rows.getCount() == 3));
            // In Edit mode a tapped row is deleted instead of replayed.
            list.onOptionsItemSelected(new RoboMenuItem(R.id.Menu_Edit));
            app.tapRow(rows, "$25.00");
            assertTrue(app.until(() -> rows.getCount() == 2 && !AppRun.texts(rows).contains("$25.00")));
        } finally {
            app.stop();
        }
    }

    /** The one-off transfer form, opened directly: the shipped Transfers link opens the ConnectNative dashboard. */
    static TransferFragment open(AppRun app) throws Exception {
        TransferFragment transfer = TransferFragment.newInstance();
        app.main().navigateToFragment(transfer, false); // as the deep-link navigator shows a feature
        // Returns only once this exact fragment is on screen and resumed, so later findViewById
        // calls see its views.
        assertTrue(app.until(() -> app.shown() == transfer && transfer.isResumed()));
        return transfer;
    }

    static void submit(AppRun app, TransferFragment transfer) throws Exception {
        // Cleared first, so the toast checked below must come from this submit and not an earlier
        // one.
        ShadowToast.reset();
        transfer.getView().findViewById(R.id.Transfer_Submit).performClick();
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> StringResource.Transfer_TransferSuccess.getResourceValue().equals(ShadowToast.getTextOfLatestToast())));
    }

    static void choose(AppRun app, TransferFragment transfer, int side, String account) throws Exception {
        transfer.getView().findViewById(side).performClick();
        // The side's click opens the account picker; this waits until its view exists before
        // tapping a row.
        assertTrue(app.until(() -> app.shown() instanceof TransferAccountsFragment && app.shown().getView() != null));
        app.tapRow(app.shown().getView().findViewById(R.id.TransferAccounts_List), account);
        // Choosing an account returns to the same form, which must be resumed before the next
        // step.
        assertTrue(app.until(() -> app.shown() == transfer && transfer.isResumed()));
    }
}
