package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.CardControlCard;
import com.dalvano.MobileBanking.Services.Models.CardControlGetCards;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardConfigFragmentTest {

    /** Legacy card control: the registered cards listed, one opened, switched off after the confirmation. */
    @Test
    public void aListedCardIsSwitchedOffOnTheServer() throws Exception {
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://card-control");
        try {
            AnimatedFragment list = run.runUntilShown(AnimatedFragment.class);
            ListView cards = list.getView().findViewById(R.id.CardControl_Cards);
            assertTrue(run.runUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() >= 2));
            int row = 0;
            while (!(cards.getAdapter().getItem(row) instanceof CardControlCard)) row++;
            CardControlCard first = (CardControlCard) cards.getAdapter().getItem(row);
            cards.performItemClick(cards.getAdapter().getView(row, null, cards), row, row);

            CardConfigFragment config = run.runUntilShown(CardConfigFragment.class);
            assertEquals(first.getCardNickname(), ((TextView) config.getView().findViewById(R.id.CardControl_CardConfig_Title)).getText().toString());
            ((CompoundButton) config.getView().findViewById(R.id.CardControl_CardConfig_Toggle)).setChecked(false);
            run.runUntil(() -> ShadowDialog.getLatestDialog() != null);
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(run.runUntil(() -> !((CompoundButton) config.getView().findViewById(R.id.CardControl_CardConfig_Toggle)).isChecked()));
            CardControlGetCards held = SignedIn.fetch(run, run.screen.getString(R.string.WebApi_GetCardControlCards), CardControlGetCards.class);
            assertFalse(held.getCards().get(0).isCardEnabled());
            assertTrue(held.getCards().get(1).isCardEnabled());
        } finally {
            run.stop();
        }
    }
}
