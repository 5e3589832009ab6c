package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
        AppRun app = new AppRun();
        try {
            app.signIn("alice", "Passw0rd!", false);
            if (ShadowDialog.getLatestDialog() != null) {
                ShadowDialog.getLatestDialog().dismiss(); // the after-login prompt
            }
            CardControlCard card = new CardControlCard();
            card.setEphemeralId("EPH-2222");
            card.setDebitCard(false);
            card.setCVVRequired(true);
            ((ActivityMobileBanking) app.screen).navigateToFragment(ChangePinFragment.newInstance(card), true);
            ChangePinFragment change = app.runUntilShown(ChangePinFragment.class);

            change.cvvInput.setText("999");
            change.getView().findViewById(R.id.ChangePIN_CVVInput_Done).performClick();
            assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertEquals(StringResource.ChangePIN_Error_ValidateCVV.getResourceValue(), message(ShadowDialog.getLatestDialog()));
            ShadowDialog.getLatestDialog().dismiss();

            change.cvvInput.setText("123");
            change.getView().findViewById(R.id.ChangePIN_CVVInput_Done).performClick();
            assertTrue(app.runUntil(() -> change.cvvVerified));
            change.pinInput.setText("4321");
            change.pinInput.setText("4321");
            assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertEquals(StringResource.ChangePIN_SuccessfulUpdateMessage.getResourceValue(), message(ShadowDialog.getLatestDialog()));
        } finally {
            app.stop();
        }
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
