package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Services.Models.CardControlGetCards;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardControlCardDetailFragmentTest {

    /** Card control on ConnectNative: both registered cards listed, one opened and switched off. */
    @Test
    public void aListedCardIsSwitchedOffOnTheServer() throws Exception {
        AppConfig.initialize(RuntimeEnvironment.getApplication());
        AppConfig.navMenuEnabled = true; // what R.bool.Config_CN_NavMenuEnabled=true gives
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://card-control");
        try {
            assertTrue(run.runUntil(() -> SignedIn.find(run, "Debit card") != null));
            SignedIn.tap(run, "Visa Rewards");
            assertTrue(run.runUntil(() -> run.screen.findViewById(R.id.DoubleLabelSwitchRow_Switch) != null));
            SwitchCompat onOff = run.screen.findViewById(R.id.DoubleLabelSwitchRow_Switch);
            assertTrue(onOff.isChecked());
            onOff.setChecked(false);
            CardControlGetCards held;
            int tries = 0;
            do {
                held = SignedIn.fetch(run, run.screen.getString(R.string.WebApi_GetCardControlCards), CardControlGetCards.class);
            } while (held.getCards().get(0).isCardEnabled() && tries++ < 50);
            assertFalse(held.getCards().get(0).isCardEnabled());
            assertTrue(held.getCards().get(1).isCardEnabled());
        } finally {
            AppConfig.navMenuEnabled = false;
            run.stop();
        }
    }
}
