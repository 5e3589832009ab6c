package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentCardlyticsTest {

    /** Card offers: the member's offers listed; opting out empties the list, opting in loads them again. */
    @Test
    public void offersAreListedAndOptingOutIsKept() throws Exception {
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://card-offers");
        try {
            assertTrue(run.runUntil(() -> SignedIn.find(run, "Corner Cafe") != null && SignedIn.find(run, "Book Nook") != null));
            FragmentCardlytics offers = run.runUntilShown(FragmentCardlytics.class);
            SwitchCompat optIn = offers.getView().findViewById(R.id.CardOffers_Toggle);
            assertTrue(run.runUntil(optIn::isChecked));
            optIn.setChecked(false);
            SignedIn.answer(run, DialogInterface.BUTTON_POSITIVE);
            assertTrue(run.runUntil(() -> SignedIn.find(run, "Corner Cafe") == null));

            assertTrue(run.runUntil(() -> SignedIn.find(run, "Opted out") != null));
            // Opting in again loads the offers anew from the server.
            optIn.setChecked(true);
            assertTrue(run.runUntil(() -> SignedIn.find(run, "Online Outfitters") != null));
        } finally {
            run.stop();
        }
    }
}
