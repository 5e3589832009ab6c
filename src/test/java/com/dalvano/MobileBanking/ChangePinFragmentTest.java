/*
 * A single Robolectric test of the card PIN change reached from the legacy card list. The wrong
 * CVV must bring up the validation error dialog, the right one sets cvvVerified, and the new PIN
 * then ends in the success message. message reads the text of a showing dialog, or gives "" when
 * none is showing, so the waits can poll it at any time.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePinFragmentTest {
    @Test
    public void aCardPinChangeNeedsTheRightCvvThenPostsTheNewPin() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // The card's controls, opened from the legacy card list (card-control with every ConnectNative switch off), offer the PIN change.
            app.main().navigateToFragment(CardControlRegistrationFragment.newInstance(), false);
            ListView cards = app.runUntilShown(AnimatedFragment.class).getView().findViewById(R.id.CardControl_Cards);
            assertTrue(app.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 1));
            int row = cards.getAdapter().getItem(0) instanceof CardControlCard ? 0 : 1; // the Visa card, EPH-2222, after any header
            cards.performItemClick(cards.getAdapter().getView(row, null, cards), row, row);
            app.runUntilShown(CardConfigFragment.class).getView().findViewById(R.id.CardControl_ChangePIN).performClick();
            ChangePinFragment change = app.runUntilShown(ChangePinFragment.class);

            // "999" is expected to fail the CVV check.
            change.cvvInput.setText("999");
            change.getView().findViewById(R.id.ChangePIN_CVVInput_Done).performClick();
            assertTrue(app.runUntil(() -> StringResource.ChangePIN_Error_ValidateCVV.getResourceValue().equals(message(ShadowDialog.getLatestDialog()))));
            // The error dialog is dismissed so the retry starts with no dialog over the screen.
            ShadowDialog.getLatestDialog().dismiss();

            change.cvvInput.setText("123");
            change.getView().findViewById(R.id.ChangePIN_CVVInput_Done).performClick();
            // The PIN fields are used only once cvvVerified has come true.
            assertTrue(app.runUntil(() -> change.cvvVerified));
            // The same PIN is set twice, the second standing for the confirmation; success is then
            // awaited with no further click.
            change.pinInput.setText("4321");
            change.pinInput.setText("4321");
            assertTrue(app.runUntil(() -> StringResource.ChangePIN_SuccessfulUpdateMessage.getResourceValue().equals(message(ShadowDialog.getLatestDialog()))));
        } finally {
            app.stop();
        }
    }

    private static String message(Dialog dialog) {
        // Returns "" when there is no dialog or it is not showing, so the equals checks never meet
        // null.
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
